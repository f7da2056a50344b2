/*
 * Encrypts data as one CipherBase step, handing the work to CipherUtils.encrypt. The second
 * constructor passes a next processor to CipherBase.
 */
package unnamed;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public final class PayloadCipher extends CipherBase {
    public PayloadCipher() {
    }

    @Override
    public final byte[] process(byte[] data)
            throws CertificateException, NoSuchAlgorithmException, IOException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, InvalidKeyException, InvalidKeySpecException {

        // Any failure from the crypto or certificate calls reaches the caller through the declared
        // exceptions.
        return CipherUtils.encrypt(data);
    }

    public PayloadCipher(CipherBase next) {
        super(next);
    }
}
