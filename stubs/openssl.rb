# Stand-in for the jruby-openssl library (OpenSSL::PKey::RSA), with only what the licence check
# calls: an RSA public key read from a PEM "RSA PUBLIC KEY" (PKCS#1) and public_decrypt with
# PKCS#1 padding, both through Java's crypto (stubs/openssl/RSAPublicKeyDecrypter.java).
# Text not made with the matching private key raises javax.crypto.BadPaddingException as the
# Java exception.
require 'java'
require 'base64'

module OpenSSL
  # The base of OpenSSL::SSL::SSLError in lib/ruby/openssl/dummyssl.
  class OpenSSLError < StandardError; end

  module PKey
    class RSA
      def initialize(pem)
        der = Base64.decode64(pem[/-----BEGIN RSA PUBLIC KEY-----(.*)-----END RSA PUBLIC KEY-----/m, 1])
        seq, = der_value(der, 0)
        n, i = der_value(seq, 0)
        e, = der_value(seq, i)
        @key = Java::Openssl::RSAPublicKeyDecrypter.new(n.to_java_bytes, e.to_java_bytes)
      end

      def public_decrypt(data)
        String.from_java_bytes(@key.decrypt(data.to_java_bytes))
      end

      private

      # The content of the DER value (tag, length, content) at index i, and the index after it.
      def der_value(der, i)
        len = der[i + 1]
        i += 2
        if len > 0x80
          count = len - 0x80
          len = 0
          count.times { len = len * 256 + der[i]; i += 1 }
        end
        [der[i, len], i + len]
      end
    end
  end
end
