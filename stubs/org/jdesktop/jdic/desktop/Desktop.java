/*
 * Stand-in for JDIC's org.jdesktop.jdic.desktop.Desktop, written from its callers: browse hands
 * the address to java.awt.Desktop; where no browser can be opened it says so in the log.
 */
package org.jdesktop.jdic.desktop;

import java.net.URL;
import java.util.logging.Logger;

public class Desktop {
    public static void browse(URL url) {
        try {
            java.awt.Desktop.getDesktop().browse(url.toURI());
        } catch (Exception e) {
            Logger.getLogger(Desktop.class.getName()).warning("No browser could be opened for " + url + ": " + e);
        }
    }
}
