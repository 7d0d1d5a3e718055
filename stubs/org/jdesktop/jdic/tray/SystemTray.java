/*
 * Stand-in for JDIC's org.jdesktop.jdic.tray.SystemTray (the desktop tray), written from its
 * callers: it hands the icon to java.awt.SystemTray, which needs a tray host on the desktop.
 */
package org.jdesktop.jdic.tray;

public class SystemTray {
    private static final SystemTray DEFAULT = new SystemTray();

    public static SystemTray getDefaultSystemTray() {
        return DEFAULT;
    }

    public void addTrayIcon(TrayIcon icon) throws java.awt.AWTException {
        java.awt.SystemTray.getSystemTray().add(icon.awtIcon);
    }
}
