/*
 * Turns a lock pattern or a text passcode into a one-way digest string. A pattern first becomes
 * the string of its cells' indexes, and then takes the same path as a passcode, so both are stored
 * and compared in the same form.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import garbedor.fingureprintlock.patternlock.LockPatternView;

/** One-way encoding (SHA-256, hex) of a pattern or passcode for storing and checking. */
public final class PatternEncoder {
    private PatternEncoder() {
    }

    public static String encode(List<LockPatternView.Cell> pattern) {
        // Indexes are joined with no separator; for example, cells 0, 4 and 8 give "048". That is
        // the same input as the passcode "048", so both encode the same way.
        StringBuilder digits = new StringBuilder();
        for (LockPatternView.Cell cell : pattern) {
            digits.append(cell.index());
        }
        return encode(digits.toString());
    }

    public static String encode(String secret) {
        try {
            // The secret is read as UTF-8 bytes; a null secret throws NullPointerException here.
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(secret.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) {
                // Every byte becomes two lowercase hex digits, and a negative byte is shown
                // unsigned (-1 becomes "ff"). The result is therefore always 64 characters long.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-256, so the checked exception is only rethrown
            // as an unchecked one.
            throw new IllegalStateException(e);
        }
    }
}
