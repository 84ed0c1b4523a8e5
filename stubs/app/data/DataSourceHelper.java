/** Stand-in name for zxing's GeneralAppIdDecoder (package-private there), kept by the expanded RSS decoder. */
package app.data;

import storage.DataSource;

public class DataSourceHelper {
    public final DataSource information;

    public DataSourceHelper(DataSource information) {
        this.information = information;
    }
}
