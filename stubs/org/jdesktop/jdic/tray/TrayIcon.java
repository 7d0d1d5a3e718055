/*
 * Stand-in for JDIC's org.jdesktop.jdic.tray.TrayIcon, written from its callers: a
 * java.awt.TrayIcon that shows the given Swing popup menu when it is clicked.
 */
package org.jdesktop.jdic.tray;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import javax.swing.ImageIcon;
import javax.swing.JPopupMenu;

public class TrayIcon {
    final java.awt.TrayIcon awtIcon;

    public TrayIcon(ImageIcon icon, String caption, final JPopupMenu menu) {
        awtIcon = new java.awt.TrayIcon(icon.getImage(), caption);
        awtIcon.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                menu.setLocation(e.getXOnScreen(), e.getYOnScreen());
                menu.setInvoker(menu);
                menu.setVisible(!menu.isVisible());
            }
        });
    }
}
