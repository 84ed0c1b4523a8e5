package app.keyformat;

import com.google.crypto.tink.shaded.protobuf.OooOoO0_2;
import com.google.crypto.tink.shaded.protobuf.OooOoOO_2;
import com.google.crypto.tink.shaded.protobuf.OoooOO0_2;

public final class KeyBuilder
    extends OooOoO0_2
    implements OoooOO0_2 {
  @Override public final OooOoOO_2
      OooO00o() {
    return OooO0oO;
  }
  @Override
  public final Object clone() {
    return OooO0Oo_4();
  }
  public KeyBuilder(OooOoOO_2 defaultInstance) {
    super(defaultInstance);
  }
}
