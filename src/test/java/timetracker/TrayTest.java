/*
 * Reads the tray menu of a started program made per test, and clicks its About item.
 */
package timetracker;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The tray menu, the program's main window (needs a display with a tray host, see README). */
public class TrayTest {
    private final Program p = new Program().started();

    @Test
    public void menuShowsTheNextPromptTimeAndEveryWindow() {
        // With the last log at 10:00, the first item names the 10:15 prompt and is disabled. The
        // respond_to?(:text) filter drops items without text. The register item is compared by its
        // component name, and Options and Category Editor come from the options item's parent
        // menu.
        assertEquals("Next update at: 10:15 am false|Custom log entry|View Logs|Generate a report|Settings|Help|register_menu_item|About|Exit"
            + "|Options|Category Editor", p.text(
            "Main.instance.last_log_time = Time.local(2026, 12, 17, 10, 0, 0)\n"
            + "view = SystemTrayController.instance.send(:mb_view); menu = view.exit_menu_item.parent\n"
            + "items = menu.components.to_a + view.options_menu_item.parent.components.to_a\n"
            + "items = items.select { |c| c.respond_to?(:text) }.map { |c| c == view.register_menu_item ? c.name : c.text }\n"
            + "items[0] += ' ' + view.next_update_menu_item.enabled.to_s; items.join('|')"));
    }

    @Test
    public void aboutItemOpensTheAboutWindow() {
        // The click runs on the test thread, not through on_edt.
        assertEquals("true", p.text("SystemTrayController.instance.send(:mb_view).about_menu_item.do_click\n"
            + "AboutController.instance.visible?"));
    }
}
