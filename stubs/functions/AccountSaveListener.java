/** The account edit dialog's save callback (a Function7 under an app name): account, name, phone, notes, address, package, tag id. */
package functions;

public interface AccountSaveListener {
    void onSave(String account, String name, String phone, String notes, String address, Object packageName, Long tagId);
}
