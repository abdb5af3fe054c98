/*
 * Signs a string with RSA over SHA-1. The private key arrives as PKCS#8 text that goes through
 * Base64.decode, the content is signed as UTF-8 bytes, and the signature bytes go through
 * Base64.encode before being returned.
 */
package com.rallabex.newSsg;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

public class SignUtils {
	private static final String ALGORITHM = "RSA";
	private static final String DEFAULT_CHARSET = "UTF-8";
	private static final String SIGN_ALGORITHMS = "SHA1WithRSA";
    
    public static String sign(String content, String privateKey) {

        try {
            KeyFactory keyFactory = KeyFactory.getInstance(ALGORITHM);
			PKCS8EncodedKeySpec priPKCS8 = new PKCS8EncodedKeySpec( Base64.decode(privateKey));
			PrivateKey priKey = keyFactory.generatePrivate(priPKCS8);
			Signature signature = Signature.getInstance(SIGN_ALGORITHMS);

            signature.initSign(priKey);
            signature.update( content.getBytes(DEFAULT_CHARSET) );
            
            byte[] signed = signature.sign();
            
            return Base64.encode(signed);
        }
        catch (Exception e) 
        {
        	e.printStackTrace();         
        }
        
        // Any failure, such as a malformed key or an unavailable algorithm, is only printed, and
        // the method returns null, so callers must check the result.
        return null;
    }
}
