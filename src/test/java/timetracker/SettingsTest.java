/*
 * Checks the category editor, the options window and their effects, with a started program made
 * per test instance, so each test has a fresh home. The constructor defines two Ruby helpers.
 * categories lists rows by id as [name, billable, active]. click opens a hidden controller and
 * runs the block with its view on the event thread, returning the block's value.
 */
package timetracker;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Settings: the category editor and the options window (needs a display with a tray host, see README). */
public class SettingsTest {
    private final Program p = new Program().started();

    public SettingsTest() {
        p.eval("def categories; Category.dataset.order(:id).all.map { |c| [c.name, c.billable, c.active] }; end\n"
            + "def click(c, &edits); c.on_edt { c.open unless c.visible?; edits.call(c.send(:mb_view)) }; end");
    }

    @Test
    public void editorAddsRenamesAndRetiresACategoryAndAnEmptyNameBlocksSave() {
        // Traced: 'Errands' is saved, then renamed to 'Errands:Shop' and deactivated. That leaves
        // the renamed row inactive, plus a new inactive parent 'Errands' with a later id. An empty
        // name disables Save and changes the field background. process_interval over the last 900
        // seconds opens the timelog window, which offers only the active Personal and Work.
        assertEquals("[[[\"Personal\", false, true], [\"Work\", true, true], [\"Errands:Shop\", false, false], [\"Errands\", false, false]],"
            + " [false, true], [\"Personal\", \"Work\"]]", p.text(
            "c = CategoryEditorController.instance\n"
            + "click(c) { |v| v.new_button.do_click; v.selected_category_text_field.text = 'Errands'; v.billable.selected = false; v.save_button.do_click }\n"
            + "click(c) { |v| v.category_list.clear_selection; v.category_list.set_selected_value('Errands', true)\n"
            + " v.selected_category_text_field.text = 'Errands:Shop'\n"
            + " v.active.selected = false; v.save_button.do_click }\n"
            + "empty = click(c) { |v| f = v.selected_category_text_field; bg = f.background; f.text = ''; [v.save_button.enabled, f.background != bg] }\n"
            + "t = Time.now.round_seconds_down; c.on_edt { Main.instance.send(:process_interval, t - 900, t) }\n"
            + "offered = click(TimelogController.instance) { |v| (0...v.category.item_count).map { |i| v.category.get_item_at(i).to_s } }\n"
            + "[categories, empty, offered].inspect"));
    }

    @Test
    public void optionsSaveRewritesTheFileAndMovesTheNextPrompt() {
        // With the last log at 10:00 and a 15-minute interval, the prompt reads 10:15. Saving 30
        // moves it to 10:30 and stores 1800 seconds. database_location is dropped because it
        // depends on the home folder, and sort fixes the key order.
        assertEquals("[\"Next update at: 10:15 am\", \"Next update at: 10:30 am\", 1800, false,"
            + " [[\"always_on_top\", false], [\"popup_interval\", 30], [\"show_help_file_when_opening\", false]]]", p.text(
            "Main.instance.last_log_time = Time.local(2026, 12, 17, 10, 0); tray = SystemTrayController.instance.send(:mb_view).next_update_menu_item\n"
            + "before = tray.text; o = OptionsEditorController.instance\n"
            + "click(o) { |v| v.popup_interval.value = 30; v.always_on_top.selected = false; v.save.do_click }\n"
            + "file = YAML.load_file(Configuration::DEFAULT_DATA_LOCATION + '/configuration.yaml'); file.delete('database_location'); file = file.sort\n"
            + "[before, tray.text, Configuration.popup_interval_in_seconds, o.visible?, file].inspect"));
    }

    @Test
    public void aFailedSaveShowsTheErrorAndStillClosesTheWindow() {
        // A folder at the file's path makes the write fail. The helper thread records the dialog's
        // message, title and option type -1, then disposes it. update_and_save then raises, yet
        // the interval in memory still becomes 40 minutes, 2400 seconds. The expected path is read
        // before the script runs.
        assertEquals("[\"There was an error saving your options to the configuration file\", \"Error saving configuration file\", -1, false,"
            + " \"Problem saving configuration file at " + p.text("Configuration::DEFAULT_DATA_LOCATION") + "/configuration.yaml\", 2400]", p.text(
            "path = Configuration::DEFAULT_DATA_LOCATION + '/configuration.yaml'; File.delete(path); Dir.mkdir(path)\n"
            + "o = OptionsEditorController.instance; frame = o.send(:mb_view).instance_variable_get(:@main_view_component); shown = nil\n"
            + "Thread.new do\n sleep 0.1 until (d = frame.owned_windows.find { |w| w.visible? })\n"
            + " pane = d.content_pane.components[0]; shown = [pane.message, d.title, pane.option_type]; javax.swing.SwingUtilities.invoke_later { d.dispose }\nend\n"
            + "click(o) { |v| v.save.do_click }\n"
            + "raised = begin; Configuration.update_and_save(:popup_interval => 40); rescue Exception; $!; end\n"
            + "(shown + [o.visible?, raised.message, Configuration.popup_interval_in_seconds]).inspect"));
    }

    @Test
    public void editorCreatesOnlyMissingParentsAndRefusesATakenName() {
        // Adding 'Work:Web:CSS' creates only the missing 'Work:Web', since Work exists. Renaming
        // Personal to Work fails with the model's message and changes nothing.
        assertEquals("[[[\"Personal\", false, true], [\"Work\", true, true], [\"Work:Web:CSS\", false, true], [\"Work:Web\", false, true]],"
            + " \"name is already taken\"]", p.text(
            "m = CategoryEditorController.instance.model; m.add(:name => 'Work:Web:CSS', :billable => false, :active => true)\n"
            + "taken = (m.update(Category.find(:name => 'Personal').id, :name => 'Work') rescue $!.message)\n"
            + "[categories, taken].inspect"));
    }
}
