/*
 * Checks that the licence manager rejects a missing path, base64 of junk, and base64 of a header
 * that has no signature. It checks both reading a file and validating text directly. file writes
 * to a randomly numbered temporary path.
 */
package timetracker;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LicenseTest {
    @Test
    public void refusesAMissingACorruptAndAnUnsignedLicenceFile() {
        Program p = new Program();
        p.eval("require 'logger'; LOGGER = Logger.new(nil); require 'openssl.rb'; require 'license_manager'; require 'tmpdir'\n"
            + "def file(text); path = File.join(Dir.tmpdir, \"licence-#{rand(1 << 30)}.key\"); File.open(path, 'w') { |f| f << text }; path; end\n"
            + "$corrupt = ['x' * 300].pack('m')\n"
            + "$unsigned = ['Name: A User\\nCompany: A\\nLicense Version: 1  \\nEmail: a@b.example'].pack('m')");
        assertEquals("[false, false, false]",
            p.text("m = LicenseManager.instance; [m.valid_license_file?('/no/such/license.key'), m.valid_license_file?(file($corrupt)), m.valid_license_file?(file($unsigned))].inspect"));
        // Direct validation returns a false flag and the same message for both bad inputs.
        assertEquals("[[false, \"License is invalid or corrupt\"], [false, \"License is invalid or corrupt\"]]",
            p.text("[LicenseManager.instance.validate_license($corrupt), LicenseManager.instance.validate_license($unsigned)].inspect"));
    }
}
