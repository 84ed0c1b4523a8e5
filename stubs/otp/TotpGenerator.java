/**
 * Stand-in for a TOTP generator library class (RFC 6238): its time step and the HOTP generator it
 * applies to the number of steps since the epoch. Constructed as (time step, digits, algorithm).
 */
package otp;

import java.time.Duration;

public final class TotpGenerator {
    public final Duration timeStep;
    public final HmacGenerator hotpGenerator;

    public TotpGenerator(Duration timeStep, int digits, String algorithm) {
        this.timeStep = timeStep;
        this.hotpGenerator = new HmacGenerator(algorithm, digits);
    }
}
