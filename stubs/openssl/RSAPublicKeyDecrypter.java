/*
 * Part of the stand-in for the jruby-openssl library (see stubs/openssl.rb): RSA public-key
 * decryption with PKCS#1 padding through javax.crypto with the BouncyCastle provider, which that
 * library used: a text not made with the matching private key raises BadPaddingException, one
 * longer than the key ArrayIndexOutOfBoundsException, the two the licence check rescues. It is
 * in Java so that JRuby never reflects on the JDK's internal key classes, which Java 17 keeps closed.
 */
package openssl;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.RSAPublicKeySpec;
import javax.crypto.Cipher;
import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class RSAPublicKeyDecrypter {
    private final PublicKey key;

    public RSAPublicKeyDecrypter(byte[] modulus, byte[] exponent) throws GeneralSecurityException {
        key = KeyFactory.getInstance("RSA").generatePublic(new RSAPublicKeySpec(new BigInteger(1, modulus), new BigInteger(1, exponent)));
    }

    public byte[] decrypt(byte[] data) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding", new BouncyCastleProvider());
        cipher.init(Cipher.DECRYPT_MODE, key);
        return cipher.doFinal(data);
    }
}
