/*
 * Defines the Ruby class TimelogBaseView, a subclass of ApplicationView, on a JRuby runtime and
 * supplies the Java bodies of its methods. Loading runs __file__, which brings four Java classes
 * in with include_class and then runs the class body; that body registers each method with
 * RuntimeHelpers.def and points several event-handler names at shared methods through
 * alias_method. The methods fill Swing combo boxes, toggle and collapse panels, refill the log
 * list, check the log, category and start/end times and enable the log button only when no check
 * fails, ask before creating a category, and apply the always-on-top setting to
 * @main_view_component. Every Ruby call goes through call sites, symbols, fixnums and constants
 * that the constructor sets up and the methods address by fixed index, so each index must match
 * the name stored at it. Nested blocks reach outer variables by walking captured scopes, so how
 * deeply they are nested decides where they find their data.
 */
package src.timelog;

import java.util.Arrays;

import org.jruby.Ruby;
import org.jruby.RubyArray;
import org.jruby.RubyBoolean;
import org.jruby.RubyClass;
import org.jruby.RubyFixnum;
import org.jruby.RubyInstanceConfig;
import org.jruby.RubyModule;
import org.jruby.RubyRange;
import org.jruby.RubyString;
import org.jruby.anno.JRubyMethod;
import org.jruby.ast.executable.AbstractScript;
import org.jruby.exceptions.JumpException;
import org.jruby.internal.runtime.methods.CallConfiguration;
import org.jruby.javasupport.util.RuntimeHelpers;
import org.jruby.runtime.Arity;
import org.jruby.runtime.Block;
import org.jruby.runtime.BlockBody;
import org.jruby.runtime.CallSite;
import org.jruby.runtime.DynamicScope;
import org.jruby.runtime.ThreadContext;
import org.jruby.runtime.builtin.IRubyObject;
import org.jruby.util.ByteList;

/**
 * Script object whose instance holds the call-site table and the lazily built block bodies; a
 * single instance serves every TimelogBaseView object, so nothing per view is stored in its
 * fields.
 */
public class timelog_base_view extends AbstractScript {
    private final Class clazz;
    /**
     * Block bodies are created on first use by the matching get...BlockBody method and then reused
     * for every later call, so each nested block is set up once per script instance.
     */
    private BlockBody amPmBlockBody;
    private BlockBody hourBlockBody;
    private BlockBody minuteBlockBody;
    private BlockBody refillLogBlockBody;
    private BlockBody addMessageBlockBody;

    /**
     * Builds the 210-entry call-site table and reserves the symbol, fixnum and constant caches
     * that the methods below index into; it must finish before load runs.
     */
    public timelog_base_view() {
        try {
            clazz = Class.forName("src.timelog.timelog_base_view");
            filename = "src/timelog/timelog_base_view.rb";
            // call sites indexed as used by getCallSite(n) below
            CallSite[] sites = new CallSite[210];
            // Functional sites call a method on self and may reach private methods, variable sites
            // stand for a bare identifier with no receiver or arguments, and plain sites make an
            // ordinary call on an explicit receiver; the kind must match how each index is used
            // below.
            sites = setFunctionalCallSite(sites, 0, "include_class");
            sites = setFunctionalCallSite(sites, 1, "include_class");
            sites = setFunctionalCallSite(sites, 2, "include_class");
            sites = setFunctionalCallSite(sites, 3, "include_class");
            sites = setCallSite(sites, 4, "new");
            sites = setCallSite(sites, 5, "getAWTKeyStroke");
            sites = setCallSite(sites, 6, "new");
            sites = setCallSite(sites, 7, "getAWTKeyStroke");
            sites = setCallSite(sites, 8, "setFocusTraversalKeys");
            sites = setVariableCallSite(sites, 9, "log_details");
            sites = setFunctionalCallSite(sites, 10, "FORWARD_TRAVERSAL_KEYS");
            sites = setCallSite(sites, 11, "setFocusTraversalKeys");
            sites = setVariableCallSite(sites, 12, "log_details");
            sites = setFunctionalCallSite(sites, 13, "BACKWARD_TRAVERSAL_KEYS");
            sites = setCallSite(sites, 14, "new");
            sites = setCallSite(sites, 15, "DefaultComboBoxModel");
            sites = setCallSite(sites, 16, "swing");
            sites = setVariableCallSite(sites, 17, "javax");
            sites = setCallSite(sites, 18, "to_java");
            sites = setCallSite(sites, 19, "keys");
            sites = setCallSite(sites, 20, "each");
            sites = setCallSite(sites, 21, "each");
            sites = setCallSite(sites, 22, "+");
            sites = setCallSite(sites, 23, "to_a");
            sites = setCallSite(sites, 24, "each");
            sites = setCallSite(sites, 25, "<<");
            sites = setFunctionalCallSite(sites, 26, "sprintf");
            sites = setVariableCallSite(sites, 27, "start_time_combo_box");
            sites = setCallSite(sites, 28, "model=");
            sites = setVariableCallSite(sites, 29, "model=");
            sites = setCallSite(sites, 30, "new");
            sites = setCallSite(sites, 31, "DefaultComboBoxModel");
            sites = setCallSite(sites, 32, "swing");
            sites = setVariableCallSite(sites, 33, "javax");
            sites = setCallSite(sites, 34, "to_java");
            sites = setVariableCallSite(sites, 35, "end_time_combo_box");
            sites = setCallSite(sites, 36, "model=");
            sites = setVariableCallSite(sites, 37, "model=");
            sites = setCallSite(sites, 38, "new");
            sites = setCallSite(sites, 39, "DefaultComboBoxModel");
            sites = setCallSite(sites, 40, "swing");
            sites = setVariableCallSite(sites, 41, "javax");
            sites = setCallSite(sites, 42, "to_java");
            sites = setCallSite(sites, 43, "disable_handlers");
            sites = setVariableCallSite(sites, 44, "log");
            sites = setCallSite(sites, 45, "remove_all_items");
            sites = setVariableCallSite(sites, 46, "log");
            sites = setCallSite(sites, 47, "each");
            sites = setCallSite(sites, 48, "previous_messages");
            sites = setCallSite(sites, 49, "add_item");
            sites = setVariableCallSite(sites, 50, "log");
            sites = setVariableCallSite(sites, 51, "date_picker_panel");
            sites = setCallSite(sites, 52, "collapsed=");
            sites = setVariableCallSite(sites, 53, "collapsed=");
            sites = setCallSite(sites, 54, "collapsed?");
            sites = setVariableCallSite(sites, 55, "date_picker_panel");
            sites = setVariableCallSite(sites, 56, "log_details_panel");
            sites = setCallSite(sites, 57, "collapsed=");
            sites = setVariableCallSite(sites, 58, "collapsed=");
            sites = setCallSite(sites, 59, "collapsed?");
            sites = setVariableCallSite(sites, 60, "log_details_panel");
            sites = setCallSite(sites, 61, "empty?");
            sites = setCallSite(sites, 62, "strip");
            sites = setVariableCallSite(sites, 63, "log_details_panel");
            sites = setCallSite(sites, 64, "animated=");
            sites = setVariableCallSite(sites, 65, "animated=");
            sites = setVariableCallSite(sites, 66, "log_details_panel");
            sites = setCallSite(sites, 67, "collapsed=");
            sites = setVariableCallSite(sites, 68, "collapsed=");
            sites = setVariableCallSite(sites, 69, "log_details_panel");
            sites = setCallSite(sites, 70, "animated=");
            sites = setVariableCallSite(sites, 71, "animated=");
            sites = setCallSite(sites, 72, "pack");
            sites = setCallSite(sites, 73, "==");
            sites = setCallSite(sites, 74, "property_name");
            sites = setCallSite(sites, 75, "==");
            sites = setCallSite(sites, 76, "new_value");
            sites = setCallSite(sites, 77, "==");
            sites = setCallSite(sites, 78, "new_value");
            sites = setVariableCallSite(sites, 79, "repack_main_view_component");
            sites = setFunctionalCallSite(sites, 80, "alias_method");
            sites = setFunctionalCallSite(sites, 81, "alias_method");
            sites = setCallSite(sites, 82, "==");
            sites = setCallSite(sites, 83, "state_change");
            sites = setCallSite(sites, 84, "ItemEvent");
            sites = setCallSite(sites, 85, "event");
            sites = setCallSite(sites, 86, "awt");
            sites = setVariableCallSite(sites, 87, "java");
            sites = setCallSite(sites, 88, "ItemEvent");
            sites = setCallSite(sites, 89, "event");
            sites = setCallSite(sites, 90, "awt");
            sites = setVariableCallSite(sites, 91, "java");
            sites = setFunctionalCallSite(sites, 92, "SELECTED");
            sites = setCallSite(sites, 93, "ItemEvent");
            sites = setCallSite(sites, 94, "event");
            sites = setCallSite(sites, 95, "awt");
            sites = setVariableCallSite(sites, 96, "java");
            sites = setVariableCallSite(sites, 97, "validate");
            sites = setFunctionalCallSite(sites, 98, "alias_method");
            sites = setFunctionalCallSite(sites, 99, "alias_method");
            sites = setCallSite(sites, 100, "empty?");
            sites = setCallSite(sites, 101, "strip");
            sites = setCallSite(sites, 102, "text");
            sites = setCallSite(sites, 103, "editor_component");
            sites = setCallSite(sites, 104, "editor");
            sites = setVariableCallSite(sites, 105, "log");
            sites = setFunctionalCallSite(sites, 106, "set_border_error_coloring_for");
            sites = setVariableCallSite(sites, 107, "log");
            sites = setFunctionalCallSite(sites, 108, "clear_border_error_coloring_for");
            sites = setVariableCallSite(sites, 109, "log");
            sites = setCallSite(sites, 110, "empty?");
            sites = setCallSite(sites, 111, "strip");
            sites = setCallSite(sites, 112, "get_text");
            sites = setCallSite(sites, 113, "document");
            sites = setCallSite(sites, 114, "editor_component");
            sites = setCallSite(sites, 115, "editor");
            sites = setVariableCallSite(sites, 116, "category");
            sites = setCallSite(sites, 117, "length");
            sites = setCallSite(sites, 118, "document");
            sites = setCallSite(sites, 119, "editor_component");
            sites = setCallSite(sites, 120, "editor");
            sites = setVariableCallSite(sites, 121, "category");
            sites = setFunctionalCallSite(sites, 122, "set_border_error_coloring_for");
            sites = setVariableCallSite(sites, 123, "category");
            sites = setFunctionalCallSite(sites, 124, "clear_border_error_coloring_for");
            sites = setVariableCallSite(sites, 125, "category");
            sites = setCallSite(sites, 126, "visible");
            sites = setVariableCallSite(sites, 127, "start_time_combo_box");
            sites = setCallSite(sites, 128, "visible");
            sites = setVariableCallSite(sites, 129, "end_time_combo_box");
            sites = setCallSite(sites, 130, "instance");
            sites = setCallSite(sites, 131, "time=");
            sites = setVariableCallSite(sites, 132, "time=");
            sites = setCallSite(sites, 133, "date");
            sites = setVariableCallSite(sites, 134, "start_date_picker");
            sites = setCallSite(sites, 135, "instance");
            sites = setCallSite(sites, 136, "time=");
            sites = setVariableCallSite(sites, 137, "time=");
            sites = setCallSite(sites, 138, "date");
            sites = setVariableCallSite(sites, 139, "end_date_picker");
            sites = setCallSite(sites, 140, ">=");
            sites = setFunctionalCallSite(sites, 141, "strings_to_date_time");
            sites = setCallSite(sites, 142, "get");
            sites = setFunctionalCallSite(sites, 143, "YEAR");
            sites = setCallSite(sites, 144, "get");
            sites = setFunctionalCallSite(sites, 145, "MONTH");
            sites = setCallSite(sites, 146, "get");
            sites = setFunctionalCallSite(sites, 147, "DAY_OF_MONTH");
            sites = setCallSite(sites, 148, "selected_item");
            sites = setVariableCallSite(sites, 149, "start_time_combo_box");
            sites = setFunctionalCallSite(sites, 150, "strings_to_date_time");
            sites = setCallSite(sites, 151, "get");
            sites = setFunctionalCallSite(sites, 152, "YEAR");
            sites = setCallSite(sites, 153, "get");
            sites = setFunctionalCallSite(sites, 154, "MONTH");
            sites = setCallSite(sites, 155, "get");
            sites = setFunctionalCallSite(sites, 156, "DAY_OF_MONTH");
            sites = setCallSite(sites, 157, "selected_item");
            sites = setVariableCallSite(sites, 158, "end_time_combo_box");
            sites = setFunctionalCallSite(sites, 159, "set_border_error_coloring_for");
            sites = setVariableCallSite(sites, 160, "start_time_combo_box");
            sites = setFunctionalCallSite(sites, 161, "set_border_error_coloring_for");
            sites = setVariableCallSite(sites, 162, "end_time_combo_box");
            sites = setFunctionalCallSite(sites, 163, "clear_border_error_coloring_for");
            sites = setVariableCallSite(sites, 164, "start_time_combo_box");
            sites = setFunctionalCallSite(sites, 165, "clear_border_error_coloring_for");
            sites = setVariableCallSite(sites, 166, "end_time_combo_box");
            sites = setVariableCallSite(sites, 167, "log_button");
            sites = setCallSite(sites, 168, "enabled=");
            sites = setVariableCallSite(sites, 169, "enabled=");
            sites = setFunctionalCallSite(sites, 170, "alias_method");
            sites = setFunctionalCallSite(sites, 171, "alias_method");
            sites = setFunctionalCallSite(sites, 172, "alias_method");
            sites = setFunctionalCallSite(sites, 173, "alias_method");
            sites = setFunctionalCallSite(sites, 174, "alias_method");
            sites = setFunctionalCallSite(sites, 175, "alias_method");
            sites = setCallSite(sites, 176, "showConfirmDialog");
            sites = setCallSite(sites, 177, "JOptionPane");
            sites = setCallSite(sites, 178, "swing");
            sites = setVariableCallSite(sites, 179, "javax");
            sites = setCallSite(sites, 180, "selected_category");
            sites = setCallSite(sites, 181, "JOptionPane");
            sites = setCallSite(sites, 182, "swing");
            sites = setVariableCallSite(sites, 183, "javax");
            sites = setCallSite(sites, 184, "JOptionPane");
            sites = setCallSite(sites, 185, "swing");
            sites = setVariableCallSite(sites, 186, "javax");
            sites = setFunctionalCallSite(sites, 187, "YES_NO_OPTION");
            sites = setCallSite(sites, 188, "JOptionPane");
            sites = setCallSite(sites, 189, "swing");
            sites = setVariableCallSite(sites, 190, "javax");
            sites = setCallSite(sites, 191, "text");
            sites = setCallSite(sites, 192, "editor_component");
            sites = setCallSite(sites, 193, "editor");
            sites = setVariableCallSite(sites, 194, "category");
            sites = setCallSite(sites, 195, "text");
            sites = setCallSite(sites, 196, "editor_component");
            sites = setCallSite(sites, 197, "editor");
            sites = setVariableCallSite(sites, 198, "log");
            sites = setVariableCallSite(sites, 199, "billable");
            sites = setCallSite(sites, 200, "selected=");
            sites = setVariableCallSite(sites, 201, "selected=");
            sites = setCallSite(sites, 202, "[]");
            sites = setCallSite(sites, 203, "always_on_top=");
            sites = setVariableCallSite(sites, 204, "always_on_top=");
            sites = setCallSite(sites, 205, "always_on_top");
            sites = setCallSite(sites, 206, "pack");
            sites = setCallSite(sites, 207, "always_on_top=");
            sites = setVariableCallSite(sites, 208, "always_on_top=");
            sites = setCallSite(sites, 209, "always_on_top");
            // The table is published only once it is complete; getCallSite(n) reads from it, so an
            // index outside 0..209 has no site.
            callSites = sites;
            // Cache sizes must cover the highest index used: symbols 0..24, fixnums 0..2 (the
            // literals 12, 11 and 59) and constants 0..32, each site keeping its own cached
            // lookup.
            initSymbols(25);
            initFixnums(3);
            initConstants(33);
        } catch (Throwable undeclared) {
            // Any failure while setting up, checked or not, leaves the constructor unchanged
            // through rethrow instead of being wrapped.
            throw rethrow(undeclared);
        }
    }

    /**
     * Top-level body of the script: it loads four Java classes, then defines the class and returns
     * whatever the class body returns.
     */
    @JRubyMethod(name = "__file__", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject __file__(ThreadContext context, IRubyObject self, Block block) {
        Ruby runtime = context.getRuntime();
        // include_class receives the strings at byte lists 0..3, which name HashSet, AWTKeyStroke,
        // Calendar and KeyboardFocusManager; later constant lookups such as
        // getConstant(context,"HashSet", 1) depend on these running first.
        setPosition(context, 1);getCallSite(0).call(context, self, self, runtime.newStringShared(getByteList(0)));
        setPosition(context, 2);getCallSite(1).call(context, self, self, runtime.newStringShared(getByteList(1)));
        setPosition(context, 3);getCallSite(2).call(context, self, self, runtime.newStringShared(getByteList(2)));
        setPosition(context, 4);getCallSite(3).call(context, self, self, runtime.newStringShared(getByteList(3)));
        // The class body runs with Block.NULL_BLOCK, so no block given to the load reaches it.
        setPosition(context, 6);return class_0$RUBY$TimelogBaseView(context, self, Block.NULL_BLOCK);
        }
        
    /**
     * Class body: looks up ApplicationView, opens or creates TimelogBaseView under the current
     * namespace, then defines its methods and aliases in source order.
     */
    public IRubyObject class_0$RUBY$TimelogBaseView(ThreadContext context, IRubyObject self, Block block) {
        Ruby runtime = context.getRuntime();
        IRubyObject nil = runtime.getNil(); RubyClass superClass;
        // prepareSuperClass checks that the ApplicationView constant is a class usable as a
        // superclass; when the class already exists, defineOrGetClassUnder reuses it instead of
        // creating a new one.
        superClass = RuntimeHelpers.prepareSuperClass(runtime, getConstant(context,"ApplicationView", 0));
        RubyClass newClass;
        // preCompiledClass pushes a frame and scope for the class body; the matching
        // postCompiledClass in the finally block pops them, even when a def or alias raises.
        context.preCompiledClass(newClass  = RuntimeHelpers.prepareClassNamespace(context, nil).defineOrGetClassUnder("TimelogBaseView", superClass), new String[0]);
          // class TimelogBaseView
            DynamicScope scope = context.getCurrentScope(); Arrays.fill(scope.getValues(), nil); try {
            setPosition(context, 7);
            // def binds the Ruby name to the Java method by the string
            // "method__1$RUBY$enable_tab_navigation", so renaming a Java method without updating
            // this string makes the definition fail at load time.
            RuntimeHelpers.def(context, newClass, this, "enable_tab_navigation", "method__1$RUBY$enable_tab_navigation", RuntimeHelpers.constructStringArray("forward_set", "backward_set"), 0, 0, 0, -1, CallConfiguration.FRAME_AND_DUMMY_SCOPE);
            setPosition(context, 14);
            RuntimeHelpers.def(context, newClass, this, "populate_category_list", "method__2$RUBY$populate_category_list", RuntimeHelpers.constructStringArray("categories"), 1, 1, 0, -1, CallConfiguration.FRAME_ONLY);
            setPosition(context, 19);
            // Uses FRAME_AND_SCOPE because this method and its nested blocks keep time_array in
            // the current dynamic scope; the methods registered with FRAME_ONLY never touch the
            // scope.
            RuntimeHelpers.def(context, newClass, this, "populate_time_combo_boxes", "method__3$RUBY$populate_time_combo_boxes", RuntimeHelpers.constructStringArray("time_array"), 0, 0, 0, -1, CallConfiguration.FRAME_AND_SCOPE);
            setPosition(context, 34);
            RuntimeHelpers.def(context, newClass, this, "set_previous_log_entries", "method__4$RUBY$set_previous_log_entries", RuntimeHelpers.constructStringArray("model", "transfer"), 2, 2, 0, -1, CallConfiguration.FRAME_AND_SCOPE);
            setPosition(context, 41);
            RuntimeHelpers.def(context, newClass, this, "date_button_action_performed", "method__5$RUBY$date_button_action_performed", new String[0], 0, 0, 0, -1, CallConfiguration.FRAME_ONLY);
            setPosition(context, 45);
            RuntimeHelpers.def(context, newClass, this, "details_button_action_performed", "method__6$RUBY$details_button_action_performed", new String[0], 0, 0, 0, -1, CallConfiguration.FRAME_ONLY);
            setPosition(context, 49);
            RuntimeHelpers.def(context, newClass, this, "set_log_details_content_and_visibility", "method__7$RUBY$set_log_details_content_and_visibility", RuntimeHelpers.constructStringArray("details"), 1, 1, 0, -1, CallConfiguration.FRAME_ONLY);
            setPosition(context, 59);
            RuntimeHelpers.def(context, newClass, this, "done_animating_pane", "method__8$RUBY$done_animating_pane", RuntimeHelpers.constructStringArray("event"), 1, 1, 0, -1, CallConfiguration.FRAME_ONLY);
            setPosition(context, 63);
            // alias_method copies done_animating_pane as it stands now, so these aliases must
            // follow its def, and redefining done_animating_pane later would not change what the
            // aliases run.
            getCallSite(80).call(context, newClass, newClass, getSymbol(runtime, 4, "date_picker_panel_property_change"), getSymbol(runtime, 5, "done_animating_pane"));
            setPosition(context, 64);
            getCallSite(81).call(context, newClass, newClass, getSymbol(runtime, 6, "log_details_panel_property_change"), getSymbol(runtime, 7, "done_animating_pane"));
            setPosition(context, 66);
            RuntimeHelpers.def(context, newClass, this, "combo_box_changed", "method__9$RUBY$combo_box_changed", RuntimeHelpers.constructStringArray("event"), 1, 1, 0, -1, CallConfiguration.FRAME_ONLY);
            setPosition(context, 71);
            // Both combo boxes' item-state handlers share combo_box_changed, which validates only
            // on selection events.
            getCallSite(98).call(context, newClass, newClass, getSymbol(runtime, 8, "end_time_combo_box_item_state_changed"), getSymbol(runtime, 9, "combo_box_changed"));
            setPosition(context, 72);
            getCallSite(99).call(context, newClass, newClass, getSymbol(runtime, 10, "start_time_combo_box_item_state_changed"), getSymbol(runtime, 11, "combo_box_changed"));
            setPosition(context, 74);
            RuntimeHelpers.def(context, newClass, this, "validate", "method__10$RUBY$validate", RuntimeHelpers.constructStringArray("error_found", "start_date", "end_date"), 0, 0, 0, -1, CallConfiguration.FRAME_AND_DUMMY_SCOPE);
            setPosition(context, 108);
            // Six handler names all resolve to validate: edits to the log and category text and
            // actions on either date picker each re-run the full set of checks.
            getCallSite(170).call(context, newClass, newClass, getSymbol(runtime, 12, "log_insert_update"), getSymbol(runtime, 13, "validate"));
            setPosition(context, 109);
            getCallSite(171).call(context, newClass, newClass, getSymbol(runtime, 14, "log_remove_update"), getSymbol(runtime, 15, "validate"));
            setPosition(context, 110);
            getCallSite(172).call(context, newClass, newClass, getSymbol(runtime, 16, "category_insert_update"), getSymbol(runtime, 17, "validate"));
            setPosition(context, 111);
            getCallSite(173).call(context, newClass, newClass, getSymbol(runtime, 18, "category_remove_update"), getSymbol(runtime, 19, "validate"));
            setPosition(context, 112);
            getCallSite(174).call(context, newClass, newClass, getSymbol(runtime, 20, "start_date_picker_action_performed"), getSymbol(runtime, 21, "validate"));
            setPosition(context, 113);
            getCallSite(175).call(context, newClass, newClass, getSymbol(runtime, 22, "end_date_picker_action_performed"), getSymbol(runtime, 23, "validate"));
            setPosition(context, 115);
            RuntimeHelpers.def(context, newClass, this, "show_category_prompt", "method__11$RUBY$show_category_prompt", RuntimeHelpers.constructStringArray("model", "transfer", "result"), 2, 2, 0, -1, CallConfiguration.FRAME_ONLY);
            setPosition(context, 123);
            RuntimeHelpers.def(context, newClass, this, "get_current_category_text", "method__12$RUBY$get_current_category_text", RuntimeHelpers.constructStringArray("incorrect_view_value"), 1, 1, 0, -1, CallConfiguration.FRAME_ONLY);
            setPosition(context, 128);
            RuntimeHelpers.def(context, newClass, this, "get_current_log_text", "method__13$RUBY$get_current_log_text", RuntimeHelpers.constructStringArray("incorrect_view_value"), 1, 1, 0, -1, CallConfiguration.FRAME_ONLY);
            setPosition(context, 133);
            RuntimeHelpers.def(context, newClass, this, "update_billable_value", "method__14$RUBY$update_billable_value", RuntimeHelpers.constructStringArray("model", "transfer"), 2, 2, 0, -1, CallConfiguration.FRAME_ONLY);
            setPosition(context, 137);
            RuntimeHelpers.def(context, newClass, this, "reload_configuration", "method__15$RUBY$reload_configuration", RuntimeHelpers.constructStringArray("model", "transfer"), 2, 2, 0, -1, CallConfiguration.FRAME_AND_DUMMY_SCOPE);
            setPosition(context, 141);
            RuntimeHelpers.def(context, newClass, this, "repack_main_view_component", "method__16$RUBY$repack_main_view_component", new String[0], 0, 0, 0, -1, CallConfiguration.FRAME_ONLY);
            setPosition(context, 145);
            // The class body evaluates to the value of its last def, and __file__ passes that
            // value back as the load result.
            return RuntimeHelpers.def(context, newClass, this, "set_on_top", "method__17$RUBY$set_on_top", new String[0], 0, 0, 0, -1, CallConfiguration.FRAME_AND_DUMMY_SCOPE);
        } finally {
            // Pops the class frame and scope pushed by preCompiledClass; skipping it would leave
            // later code running inside the class's scope.
            context.postCompiledClass();
        }
    }

    /**
     * Makes Tab and Shift+Tab move keyboard focus forward and back out of log_details, by giving
     * it its own single-key traversal sets.
     */
    @JRubyMethod(name = "enable_tab_navigation", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__1$RUBY$enable_tab_navigation(ThreadContext context, IRubyObject self, Block block) {
        Ruby runtime = context.getRuntime();
        IRubyObject nil = runtime.getNil(); IRubyObject backward_set = nil;
        IRubyObject forward_set = nil;
        setPosition(context, 8);
        // Builds HashSet.new([stroke]), where the stroke is AWTKeyStroke.getAWTKeyStroke("pressed
        // TAB"); the set holds exactly one key stroke.
        forward_set = getCallSite(4).call(context, self, getConstant(context,"HashSet", 1), RubyArray.newArrayNoCopy(runtime, RuntimeHelpers.constructObjectArray(getCallSite(5).call(context, self, getConstant(context,"AWTKeyStroke", 2), runtime.newStringShared(getByteList(4))))));
        setPosition(context, 9);
        // The backward set holds only the stroke for "shift pressed TAB".
        backward_set = getCallSite(6).call(context, self, getConstant(context,"HashSet", 3), RubyArray.newArrayNoCopy(runtime, RuntimeHelpers.constructObjectArray(getCallSite(7).call(context, self, getConstant(context,"AWTKeyStroke", 4), runtime.newStringShared(getByteList(5))))));
        setPosition(context, 10);
        // If KeyboardFocusManager resolves to a module, FORWARD_TRAVERSAL_KEYS is read directly as
        // a constant; otherwise it is sent as a method call through site 10. The set then replaces
        // log_details' forward traversal keys.
        getCallSite(8).call(context, self, getCallSite(9).call(context, self, self), RuntimeHelpers.checkIsModule(getConstant(context,"KeyboardFocusManager", 5)) instanceof RubyModule ? ((RubyModule)getConstant(context,"KeyboardFocusManager", 6)).fastGetConstantFrom("FORWARD_TRAVERSAL_KEYS"): getCallSite(10).call(context, self, getConstant(context,"KeyboardFocusManager", 7)), forward_set);
        setPosition(context, 11);
        // Returns the result of the second setFocusTraversalKeys call, which sets the backward
        // keys in the same way.
        return getCallSite(11).call(context, self, getCallSite(12).call(context, self, self), RuntimeHelpers.checkIsModule(getConstant(context,"KeyboardFocusManager", 8)) instanceof RubyModule ? ((RubyModule)getConstant(context,"KeyboardFocusManager", 9)).fastGetConstantFrom("BACKWARD_TRAVERSAL_KEYS"): getCallSite(13).call(context, self, getConstant(context,"KeyboardFocusManager", 10)), backward_set);
        }
        
    /**
     * Entry point for calls that arrive with an argument array: it raises ArgumentError unless
     * exactly zero arguments are passed, then delegates to the fixed-arity body.
     */
    public IRubyObject method__1$RUBY$enable_tab_navigation(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return method__1$RUBY$enable_tab_navigation(context, self, block);
        }
        
    /**
     * Builds a Swing combo box model whose items are the keys of categories, in the order
     * categories.keys returns them.
     */
    @JRubyMethod(name = "populate_category_list", frame = true, required = 1, optional = 0, rest = false)
    public IRubyObject method__2$RUBY$populate_category_list(ThreadContext context, IRubyObject self, IRubyObject categories, Block block) {
        Ruby runtime = context.getRuntime();
        setPosition(context, 16);
        // Evaluates javax.swing.DefaultComboBoxModel.new(categories.keys.to_java(:Object)) and
        // returns the new model; the model is not assigned to any combo box here.
        return getCallSite(14).call(context, self, getCallSite(15).call(context, self, getCallSite(16).call(context, self, getCallSite(17).call(context, self, self))), getCallSite(18).call(context, self, getCallSite(19).call(context, self, categories), getSymbol(runtime, 0, "Object")));
        }
        
    public IRubyObject method__2$RUBY$populate_category_list(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 1, 1);
        return method__2$RUBY$populate_category_list(context, self, args[0], block);
        }
        
    /**
     * Builds one list of every minute of the day as display strings and gives each time combo box
     * its own model over that list.
     */
    @JRubyMethod(name = "populate_time_combo_boxes", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__3$RUBY$populate_time_combo_boxes(ThreadContext context, IRubyObject self, Block block) {
        Ruby runtime = context.getRuntime();
        // Resets every slot of the method's dynamic scope to nil before use, so an earlier call's
        // time_array never leaks in.
        IRubyObject nil = runtime.getNil(); DynamicScope scope = context.getCurrentScope(); Arrays.fill(scope.getValues(), nil);
        setPosition(context, 20);
        // time_array lives in scope slot 0 rather than a Java local so the innermost block can
        // append to it through captured scopes.
        scope.setValueZeroDepthZero(runtime.newArray());
        setPosition(context, 22);
        // Iterates ["am", "pm"] in that order, so all am entries come before pm entries.
        getCallSite(20).callIter(context, self, RubyArray.newArrayNoCopy(runtime, RuntimeHelpers.constructObjectArray(runtime.newStringShared(getByteList(6)), runtime.newStringShared(getByteList(7)))), RuntimeHelpers.createBlock(context, self, getAmPmBlockBody(context)));
        setPosition(context, 30);
        IRubyObject startComboBox = getCallSite(27).call(context, self, self);
        // doAttrAsgn sends start_time_combo_box.model = ...; the variable-call site is used only
        // when the receiver is self itself, so a private setter can still be reached in that case.
        RuntimeHelpers.doAttrAsgn(startComboBox, startComboBox != self ? getCallSite(28) : getCallSite(29), getCallSite(30).call(context, self, getCallSite(31).call(context, self, getCallSite(32).call(context, self, getCallSite(33).call(context, self, self))), getCallSite(34).call(context, self, scope.getValueZeroDepthZeroOrNil(nil), getSymbol(runtime, 1, "Object"))), context, self);
        setPosition(context, 31);
        IRubyObject endComboBox = getCallSite(35).call(context, self, self);
        // The same time_array is converted with to_java again, so each model wraps its own Java
        // array built from the same 1440 strings; the method returns the result of this second
        // assignment.
        return RuntimeHelpers.doAttrAsgn(endComboBox, endComboBox != self ? getCallSite(36) : getCallSite(37), getCallSite(38).call(context, self, getCallSite(39).call(context, self, getCallSite(40).call(context, self, getCallSite(41).call(context, self, self))), getCallSite(42).call(context, self, scope.getValueZeroDepthZeroOrNil(nil), getSymbol(runtime, 2, "Object"))), context, self);
        }
        
    /**
     * Outer block for one time_of_day value: walks the hours in display order and runs the minute
     * loop for each.
     */
    public IRubyObject block_0$RUBY$__block__(ThreadContext context, IRubyObject self, IRubyObject time_of_day) {
        Ruby runtime = context.getRuntime();
        // Clears the block's slot, then stores time_of_day in slot 0; the minute block later
        // reaches it two captured scopes up.
        IRubyObject nil = runtime.getNil(); DynamicScope scope = context.getCurrentScope(); scope.setValueZeroDepthZero(nil); scope.setValueZeroDepthZero(time_of_day);
        // The loop only repeats when the block body raises a redo jump; a normal pass leaves it
        // through the return.
        REDO: while(true) { 
            try {
                // [12] + (1..11).to_a gives 12, 1, 2, ... 11, so 12 sorts first in each half of
                // the day, as on a 12-hour clock.
                setPosition(context, 23);
                // hours 12, 1..11
                return getCallSite(21).callIter(context, self, getCallSite(22).call(context, self, RubyArray.newArrayNoCopy(runtime, RuntimeHelpers.constructObjectArray(getFixnum(runtime, 0, 12))), getCallSite(23).call(context, self, RubyRange.newInclusiveRange(runtime, context, RubyFixnum.one(runtime), getFixnum(runtime, 1, 11)))), RuntimeHelpers.createBlock(context, self, getHourBlockBody(context)));
            } catch(JumpException.RedoJump redo) {
            }
        }
    }

    /**
     * Middle block for one hour: stores hour in its scope slot 0 and runs the minute block over
     * (0..59), an inclusive range of 60 values.
     */
    public IRubyObject block_1$RUBY$__block__(ThreadContext context, IRubyObject self, IRubyObject hour) {
        Ruby runtime = context.getRuntime();
        IRubyObject nil = runtime.getNil(); DynamicScope scope = context.getCurrentScope(); scope.setValueZeroDepthZero(nil); scope.setValueZeroDepthZero(hour);
        REDO: while(true) { 
            try {
                setPosition(context, 24);
                return getCallSite(24).callIter(context, self, RubyRange.newInclusiveRange(runtime, context, RubyFixnum.zero(runtime), getFixnum(runtime, 2, 59)), RuntimeHelpers.createBlock(context, self, getMinuteBlockBody(context)));
            } catch(JumpException.RedoJump redo) {
            }
        }
    }

    /**
     * Innermost block: appends one "h:mm period" string to time_array for each minute.
     */
    public IRubyObject block_2$RUBY$__block__(ThreadContext context, IRubyObject self, IRubyObject minute) {
        Ruby runtime = context.getRuntime();
        IRubyObject nil = runtime.getNil(); DynamicScope scope = context.getCurrentScope();
        REDO: while(true) { 
            try {
                // Appends hour, ":", sprintf("%02d", minute), " " and time_of_day. One captured
                // scope up is hour, two up is time_of_day and three up is time_array, so adding or
                // removing a block level breaks these lookups. Example: hour 1, minute 5, "am"
                // gives "1:05 am"; entry 0 is "12:00 am", entry 60 is "1:00 am", entry 720 is
                // "12:00 pm" and entry 1439 is "11:59 pm".
                setPosition(context, 25);
                // time_array << "hour:mm time_of_day"
                return getCallSite(25).call(context, self, scope.getNextCapturedScope().getNextCapturedScope().getNextCapturedScope().getValueZeroDepthZeroOrNil(nil), runtime.newString().append(scope.getNextCapturedScope().getValueZeroDepthZeroOrNil(nil).asString()).append(runtime.newStringShared(getByteList(8))).append(getCallSite(26).call(context, self, self, runtime.newStringShared(getByteList(9)), minute).asString()).append(runtime.newStringShared(getByteList(10))).append(scope.getNextCapturedScope().getNextCapturedScope().getValueZeroDepthZeroOrNil(nil).asString()));
            } catch(JumpException.RedoJump redo) {
            }
        }
    }

    /**
     * Creates the minute block body on first call and caches it; the block takes one parameter
     * named minute, as block_2 expects.
     */
    private BlockBody getMinuteBlockBody(ThreadContext context) {
        BlockBody blockBody = this.minuteBlockBody;
        if(blockBody == null) {
            this.minuteBlockBody = RuntimeHelpers.createCompiledBlockBody(context, this, "block_2$RUBY$__block__", 1, RuntimeHelpers.constructStringArray("minute"), false, BlockBody.ARRAY, true);
            blockBody = this.minuteBlockBody;
        }
        return blockBody;
    }

    /**
     * Lazily builds and caches the hour block body that binds its single argument to hour.
     */
    private BlockBody getHourBlockBody(ThreadContext context) {
        BlockBody blockBody = this.hourBlockBody;
        if(blockBody == null) {
            this.hourBlockBody = RuntimeHelpers.createCompiledBlockBody(context, this, "block_1$RUBY$__block__", 1, RuntimeHelpers.constructStringArray("hour"), false, BlockBody.ARRAY, false);
            blockBody = this.hourBlockBody;
        }
        return blockBody;
    }

    /**
     * Lazily builds and caches the outer block body that receives each of "am" and "pm" as
     * time_of_day.
     */
    private BlockBody getAmPmBlockBody(ThreadContext context) {
        BlockBody blockBody = this.amPmBlockBody;
        if(blockBody == null) {
            this.amPmBlockBody = RuntimeHelpers.createCompiledBlockBody(context, this, "block_0$RUBY$__block__", 1, RuntimeHelpers.constructStringArray("time_of_day"), false, BlockBody.ARRAY, false);
            blockBody = this.amPmBlockBody;
        }
        return blockBody;
    }



    /**
     * Raises ArgumentError unless exactly zero arguments arrive, then runs the fixed-arity body.
     */
    public IRubyObject method__3$RUBY$populate_time_combo_boxes(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return method__3$RUBY$populate_time_combo_boxes(context, self, block);
        }
        
    /**
     * Rebuilds the log list from model.previous_messages, running the whole rebuild inside the
     * block passed to log.disable_handlers(:item).
     */
    @JRubyMethod(name = "set_previous_log_entries", frame = true, required = 2, optional = 0, rest = false)
    public IRubyObject method__4$RUBY$set_previous_log_entries(ThreadContext context, IRubyObject self, IRubyObject model, IRubyObject transfer, Block block) {
        Ruby runtime = context.getRuntime();
        // model is placed in scope slot 0 so block_3 can read it one captured scope up.
        IRubyObject nil = runtime.getNil(); DynamicScope scope = context.getCurrentScope(); Arrays.fill(scope.getValues(), nil); scope.setValueZeroDepthZero(model); scope.setValueOneDepthZero(transfer);
        setPosition(context, 35);
        // Calls self.log.disable_handlers(:item) with the refill block; the result of that call is
        // what this method returns.
        return getCallSite(43).callIter(context, self, getCallSite(44).call(context, self, self), getSymbol(runtime, 3, "item"), RuntimeHelpers.createBlock(context, self, getRefillLogBlockBody(context)));
        }
        
    /**
     * Refill block: empties the log list and adds each previous message in order.
     */
    public IRubyObject block_3$RUBY$__block__(ThreadContext context, IRubyObject self, IRubyObject blockArg) {
        Ruby runtime = context.getRuntime();
        IRubyObject nil = runtime.getNil(); DynamicScope scope = context.getCurrentScope();
        REDO: while(true) { 
            try {
                setPosition(context, 36);
                // Removing all items first means the list ends up holding exactly the messages
                // from model, rather than adding them to whatever was there; with no previous
                // messages the list ends empty.
                getCallSite(45).call(context, self, getCallSite(46).call(context, self, self));
                setPosition(context, 37);
                // Reads model from the enclosing method's scope and iterates
                // model.previous_messages, adding items in iteration order; duplicate messages are
                // added each time they appear.
                return getCallSite(47).callIter(context, self, getCallSite(48).call(context, self, scope.getNextCapturedScope().getValueZeroDepthZeroOrNil(nil)), RuntimeHelpers.createBlock(context, self, getAddMessageBlockBody(context)));
            } catch(JumpException.RedoJump redo) {
            }
        }
    }

    /**
     * Adds one message to self.log; log is looked up again for each message.
     */
    public IRubyObject block_4$RUBY$__block__(ThreadContext context, IRubyObject self, IRubyObject message) {
        REDO: while(true) { 
            try {
                setPosition(context, 37);
                return getCallSite(49).call(context, self, getCallSite(50).call(context, self, self), message);
            } catch(JumpException.RedoJump redo) {
            }
        }
    }

    /**
     * Lazily builds and caches the per-message block body that binds its single argument to
     * message.
     */
    private BlockBody getAddMessageBlockBody(ThreadContext context) {
        BlockBody blockBody = this.addMessageBlockBody;
        if(blockBody == null) {
            this.addMessageBlockBody = RuntimeHelpers.createCompiledBlockBody(context, this, "block_4$RUBY$__block__", 1, RuntimeHelpers.constructStringArray("message"), false, BlockBody.ARRAY, true);
            blockBody = this.addMessageBlockBody;
        }
        return blockBody;
    }

    /**
     * The refill block declares no parameters (arity -1, ZERO_ARGS), so whatever disable_handlers
     * yields is ignored.
     */
    private BlockBody getRefillLogBlockBody(ThreadContext context) {
        BlockBody blockBody = this.refillLogBlockBody;
        if(blockBody == null) {
            this.refillLogBlockBody = RuntimeHelpers.createCompiledBlockBody(context, this, "block_3$RUBY$__block__", -1, new String[0], false, BlockBody.ZERO_ARGS, false);
            blockBody = this.refillLogBlockBody;
        }
        return blockBody;
    }



    /**
     * Checks for exactly two arguments before delegating, so set_previous_log_entries(model) alone
     * raises ArgumentError.
     */
    public IRubyObject method__4$RUBY$set_previous_log_entries(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 2, 2);
        return method__4$RUBY$set_previous_log_entries(context, self, args[0], args[1], block);
        }
        
    /**
     * Flips date_picker_panel between collapsed and expanded on each button action.
     */
    @JRubyMethod(name = "date_button_action_performed", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__5$RUBY$date_button_action_performed(ThreadContext context, IRubyObject self, Block block) {
        Ruby runtime = context.getRuntime();
        setPosition(context, 42);
        // The receiver is fetched once for the assignment, and the setter site is chosen by
        // whether that receiver is self.
        IRubyObject datePickerPanel = getCallSite(51).call(context, self, self);
        CallSite site = datePickerPanel != self ? getCallSite(52) : getCallSite(53);
        RubyBoolean collapsed;
        // collapsed? is asked of a second lookup of date_picker_panel; a true answer assigns false
        // and any other answer, nil included, assigns true.
        if (getCallSite(54).call(context, self, getCallSite(55).call(context, self, self)).isTrue()) {
            collapsed = RubyBoolean.newBoolean(runtime, false);
            // Each branch polls thread events so pending thread interrupts or raises are handled
            // at this point.
            context.pollThreadEvents();
        } else {
            collapsed = RubyBoolean.newBoolean(runtime, true);
            context.pollThreadEvents();
        }
        return RuntimeHelpers.doAttrAsgn(datePickerPanel, site, collapsed, context, self);
        }
        
    public IRubyObject method__5$RUBY$date_button_action_performed(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return method__5$RUBY$date_button_action_performed(context, self, block);
        }
        
    /**
     * Toggles log_details_panel.collapsed to the opposite of its current collapsed? value.
     */
    @JRubyMethod(name = "details_button_action_performed", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__6$RUBY$details_button_action_performed(ThreadContext context, IRubyObject self, Block block) {
        Ruby runtime = context.getRuntime();
        setPosition(context, 46);
        IRubyObject logDetailsPanel = getCallSite(56).call(context, self, self);
        // negate turns a false or nil collapsed? into true and any other value into false, so the
        // panel always ends in the other state.
        return RuntimeHelpers.doAttrAsgn(logDetailsPanel, logDetailsPanel != self ? getCallSite(57) : getCallSite(58), RuntimeHelpers.negate(getCallSite(59).call(context, self, getCallSite(60).call(context, self, self)), runtime), context, self);
        }
        
    public IRubyObject method__6$RUBY$details_button_action_performed(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return method__6$RUBY$details_button_action_performed(context, self, block);
        }
        
    /**
     * When details is blank after strip, it collapses log_details_panel without animation and
     * repacks the main view; non-blank details leave the panel untouched. It returns details
     * unchanged either way.
     */
    @JRubyMethod(name = "set_log_details_content_and_visibility", frame = true, required = 1, optional = 0, rest = false)
    public IRubyObject method__7$RUBY$set_log_details_content_and_visibility(ThreadContext context, IRubyObject self, IRubyObject details, Block block) {
        Ruby runtime = context.getRuntime();
        setPosition(context, 50);
        // strip then empty? treats whitespace-only text such as "  \n" as blank; details must
        // respond to strip.
        boolean detailsBlank = getCallSite(61).call(context, self, getCallSite(62).call(context, self, details)).isTrue();
        if (detailsBlank) {
            setPosition(context, 51);
            // Switching animated off before setting collapsed makes the collapse take effect with
            // animation disabled.
            IRubyObject panel1 = getCallSite(63).call(context, self, self);
            RubyBoolean animatedOff = RubyBoolean.newBoolean(runtime, false);
            context.pollThreadEvents();
            if (panel1 == self) {getCallSite(65).call(context, self, panel1, animatedOff);
            } else {getCallSite(64).call(context, self, panel1, animatedOff);
            }
            setPosition(context, 52);
            // A fresh lookup of log_details_panel is made for each of the three assignments, with
            // the setter site chosen by whether the panel is self.
            IRubyObject panel2 = getCallSite(66).call(context, self, self);
            RubyBoolean collapsedOn = RubyBoolean.newBoolean(runtime, true);
            context.pollThreadEvents();
            if (panel2 == self) {getCallSite(68).call(context, self, panel2, collapsedOn);
            } else {getCallSite(67).call(context, self, panel2, collapsedOn);
            }
            setPosition(context, 53);
            IRubyObject panel3 = getCallSite(69).call(context, self, self);
            // Animation is switched back on after collapsing, so later toggles from
            // details_button_action_performed animate again.
            RubyBoolean animatedOn = RubyBoolean.newBoolean(runtime, true);
            context.pollThreadEvents();
            if (panel3 == self) {getCallSite(71).call(context, self, panel3, animatedOn);
            } else {getCallSite(70).call(context, self, panel3, animatedOn);
            }
            setPosition(context, 54);
            // pack on @main_view_component resizes the window to fit the now-collapsed panel right
            // away, without waiting for an animation event.
            getCallSite(72).call(context, self, RuntimeHelpers.getInstanceVariable(self, runtime, "@main_view_component"));
        }
        setPosition(context, 56);
        return details;
        }
        
    public IRubyObject method__7$RUBY$set_log_details_content_and_visibility(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 1, 1);
        return method__7$RUBY$set_log_details_content_and_visibility(context, self, args[0], block);
        }
        
    /**
     * Shared property-change handler for both collapsible panels: it repacks the main view once an
     * animation finishes, and otherwise returns nil.
     */
    @JRubyMethod(name = "done_animating_pane", frame = true, required = 1, optional = 0, rest = false)
    public IRubyObject method__8$RUBY$done_animating_pane(ThreadContext context, IRubyObject self, IRubyObject event, Block block) {
        Ruby runtime = context.getRuntime();
        IRubyObject nil = runtime.getNil(); IRubyObject done = nil;
        setPosition(context, 60);
        // The literal is the receiver of ==, so the check is "animationState" ==
        // event.property_name; the new_value checks run only when this matches.
        IRubyObject andTmp = getCallSite(73).call(context, self, runtime.newStringShared(getByteList(11)), getCallSite(74).call(context, self, event));
        if (andTmp.isTrue()) {
            // new_value is tested against "expanded" first and then against "collapsed" only if
            // that fails, which gives an or inside the and.
            andTmp = getCallSite(75).call(context, self, runtime.newStringShared(getByteList(12)), getCallSite(76).call(context, self, event));
            if (!andTmp.isTrue()) {andTmp = getCallSite(77).call(context, self, runtime.newStringShared(getByteList(13)), getCallSite(78).call(context, self, event));
            }
        }
        // Example: property "animationState" with new value "expanded" repacks; property
        // "animationState" with any other value, or any other property name, returns nil.
        boolean animationDone = andTmp.isTrue();
        if (animationDone) {
            done = getCallSite(79).call(context, self, self);
            }
        // Returns the result of repack_main_view_component when it ran, otherwise nil.
        return done;
        }
        
    public IRubyObject method__8$RUBY$done_animating_pane(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 1, 1);
        return method__8$RUBY$done_animating_pane(context, self, args[0], block);
        }
        
    /**
     * Item-state handler for both time combo boxes: it runs validate only when an item becomes
     * selected.
     */
    @JRubyMethod(name = "combo_box_changed", frame = true, required = 1, optional = 0, rest = false)
    public IRubyObject method__9$RUBY$combo_box_changed(ThreadContext context, IRubyObject self, IRubyObject event, Block block) {
        Ruby runtime = context.getRuntime();
        IRubyObject nil = runtime.getNil();
        setPosition(context, 67);
        // Compares event.state_change with java.awt.event.ItemEvent::SELECTED, reached by chaining
        // java.awt.event.ItemEvent through call sites; the constant is read directly when
        // ItemEvent is a module and sent as a method otherwise.
        boolean isSelected = getCallSite(82).call(context, self, getCallSite(83).call(context, self, event), RuntimeHelpers.checkIsModule(getCallSite(84).call(context, self, getCallSite(85).call(context, self, getCallSite(86).call(context, self, getCallSite(87).call(context, self, self))))) instanceof RubyModule ? ((RubyModule)getCallSite(88).call(context, self, getCallSite(89).call(context, self, getCallSite(90).call(context, self, getCallSite(91).call(context, self, self))))).fastGetConstantFrom("SELECTED"): getCallSite(92).call(context, self, getCallSite(93).call(context, self, getCallSite(94).call(context, self, getCallSite(95).call(context, self, getCallSite(96).call(context, self, self)))))).isTrue();
        if (isSelected) {
            setPosition(context, 68);
            return getCallSite(97).call(context, self, self);
            } else {context.pollThreadEvents();
            return nil;
        }
        }
        
    public IRubyObject method__9$RUBY$combo_box_changed(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 1, 1);
        return method__9$RUBY$combo_box_changed(context, self, args[0], block);
        }
        
    /**
     * Runs three independent checks, marks or clears each field's error border, and sets
     * log_button.enabled to true only when none fails; it returns the result of that assignment.
     */
    @JRubyMethod(name = "validate", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__10$RUBY$validate(ThreadContext context, IRubyObject self, Block block) {
        Ruby runtime = context.getRuntime();
        IRubyObject nil = runtime.getNil();
IRubyObject error_found = nil;
        setPosition(context, 75);
        // error_found starts false and is only ever set to true, so any single failing check
        // disables the button.
        error_found = RubyBoolean.newBoolean(runtime, false);
        context.pollThreadEvents();
        setPosition(context, 77);
        // Reads log.editor.editor_component.text; a blank or whitespace-only entry marks log with
        // the error border and counts as an error, otherwise the border is cleared.
        if (getCallSite(100).call(context, self, getCallSite(101).call(context, self, getCallSite(102).call(context, self, getCallSite(103).call(context, self, getCallSite(104).call(context, self, getCallSite(105).call(context, self, self)))))).isTrue()) {
            setPosition(context, 78);
            getCallSite(106).call(context, self, self, getCallSite(107).call(context, self, self));
            setPosition(context, 79);
            error_found = RubyBoolean.newBoolean(runtime, true);
            context.pollThreadEvents();
        } else {setPosition(context, 81);
            getCallSite(108).call(context, self, self, getCallSite(109).call(context, self, self));
        }
        // Category text is read through document.get_text(0, length) rather than text, and
        // whitespace-only text counts as empty just as with the log; the category border is then
        // set or cleared.
        setPosition(context, 84);
        // category text from offset 0 to the document length
        if (getCallSite(110).call(context, self, getCallSite(111).call(context, self, getCallSite(112).call(context, self, getCallSite(113).call(context, self, getCallSite(114).call(context, self, getCallSite(115).call(context, self, getCallSite(116).call(context, self, self)))), RubyFixnum.zero(runtime), getCallSite(117).call(context, self, getCallSite(118).call(context, self, getCallSite(119).call(context, self, getCallSite(120).call(context, self, getCallSite(121).call(context, self, self)))))))).isTrue()) {
            setPosition(context, 85);
            getCallSite(122).call(context, self, self, getCallSite(123).call(context, self, self));
            setPosition(context, 86);
            error_found = RubyBoolean.newBoolean(runtime, true);
            context.pollThreadEvents();
        } else {setPosition(context, 88);
            getCallSite(124).call(context, self, self, getCallSite(125).call(context, self, self));
        }
        setPosition(context, 91);
        // The time check runs only when both start_time_combo_box.visible and
        // end_time_combo_box.visible are truthy; otherwise both time borders keep whatever state
        // they had.
        IRubyObject andTmp = getCallSite(126).call(context, self, getCallSite(127).call(context, self, self));
        if (andTmp.isTrue()) {andTmp = getCallSite(128).call(context, self, getCallSite(129).call(context, self, self));
        }
        boolean bothTimesVisible = andTmp.isTrue();
        if (bothTimesVisible) {
            setPosition(context, 92);
            // Each side gets a fresh Calendar.instance whose time is set from that side's picker
            // date, so year, month and day come from the picker.
            IRubyObject start_date = getCallSite(130).call(context, self, getConstant(context,"Calendar", 11));
            setPosition(context, 93);
            RuntimeHelpers.doAttrAsgn(start_date, start_date != self ? getCallSite(131) : getCallSite(132), getCallSite(133).call(context, self, getCallSite(134).call(context, self, self)), context, self);
            setPosition(context, 94);
            IRubyObject end_date = getCallSite(135).call(context, self, getConstant(context,"Calendar", 12));
            setPosition(context, 95);
            RuntimeHelpers.doAttrAsgn(end_date, end_date != self ? getCallSite(136) : getCallSite(137), getCallSite(138).call(context, self, getCallSite(139).call(context, self, self)), context, self);
            // Each side's date text is built as get(YEAR), "-", get(MONTH), "-",
            // get(DAY_OF_MONTH), without zero padding; Calendar MONTH counts from zero, and both
            // sides are built the same way before strings_to_date_time combines them with the
            // selected time item.
            setPosition(context, 96);
            // "year-month-day" plus the selected time of each side
            IRubyObject startDateTime = getCallSite(141).call(context, self, self, runtime.newString()
                    .append(getCallSite(142).call(context, self, start_date, RuntimeHelpers.checkIsModule(getConstant(context,"Calendar", 13)) instanceof RubyModule ? ((RubyModule)getConstant(context,"Calendar", 14)).fastGetConstantFrom("YEAR") : getCallSite(143).call(context, self, getConstant(context,"Calendar", 15))).asString())
                    .append(runtime.newStringShared(getByteList(14)))
                    .append(getCallSite(144).call(context, self, start_date, RuntimeHelpers.checkIsModule(getConstant(context,"Calendar", 16)) instanceof RubyModule ? ((RubyModule)getConstant(context,"Calendar", 17)).fastGetConstantFrom("MONTH") : getCallSite(145).call(context, self, getConstant(context,"Calendar", 18))).asString())
                    .append(runtime.newStringShared(getByteList(14)))
                    .append(getCallSite(146).call(context, self, start_date, RuntimeHelpers.checkIsModule(getConstant(context,"Calendar", 19)) instanceof RubyModule ? ((RubyModule)getConstant(context,"Calendar", 20)).fastGetConstantFrom("DAY_OF_MONTH") : getCallSite(147).call(context, self, getConstant(context,"Calendar", 21))).asString()),
                    getCallSite(148).call(context, self, getCallSite(149).call(context, self, self)));
            IRubyObject endDateTime = getCallSite(150).call(context, self, self, runtime.newString()
                    .append(getCallSite(151).call(context, self, end_date, RuntimeHelpers.checkIsModule(getConstant(context,"Calendar", 22)) instanceof RubyModule ? ((RubyModule)getConstant(context,"Calendar", 23)).fastGetConstantFrom("YEAR") : getCallSite(152).call(context, self, getConstant(context,"Calendar", 24))).asString())
                    .append(runtime.newStringShared(getByteList(14)))
                    .append(getCallSite(153).call(context, self, end_date, RuntimeHelpers.checkIsModule(getConstant(context,"Calendar", 25)) instanceof RubyModule ? ((RubyModule)getConstant(context,"Calendar", 26)).fastGetConstantFrom("MONTH") : getCallSite(154).call(context, self, getConstant(context,"Calendar", 27))).asString())
                    .append(runtime.newStringShared(getByteList(14)))
                    .append(getCallSite(155).call(context, self, end_date, RuntimeHelpers.checkIsModule(getConstant(context,"Calendar", 28)) instanceof RubyModule ? ((RubyModule)getConstant(context,"Calendar", 29)).fastGetConstantFrom("DAY_OF_MONTH") : getCallSite(156).call(context, self, getConstant(context,"Calendar", 30))).asString()),
                    getCallSite(157).call(context, self, getCallSite(158).call(context, self, self)));
            // >= counts an end equal to the start as an error, not only an end before the start; a
            // failure marks both combo boxes with the error border.
            if (getCallSite(140).call(context, self, startDateTime, endDateTime).isTrue()) {
                setPosition(context, 97);
                getCallSite(159).call(context, self, self, getCallSite(160).call(context, self, self));
                setPosition(context, 98);
                getCallSite(161).call(context, self, self, getCallSite(162).call(context, self, self));
                setPosition(context, 99);
                error_found = RubyBoolean.newBoolean(runtime, true);
                context.pollThreadEvents();
            } else {setPosition(context, 101);
                getCallSite(163).call(context, self, self, getCallSite(164).call(context, self, self));
                setPosition(context, 102);
                getCallSite(165).call(context, self, self, getCallSite(166).call(context, self, self));
            }
        }
        setPosition(context, 105);
        // log_button.enabled is set to the negation of error_found, so the button is enabled
        // exactly when every check that ran passed.
        IRubyObject logButton = getCallSite(167).call(context, self, self);
        return RuntimeHelpers.doAttrAsgn(logButton, logButton != self ? getCallSite(168) : getCallSite(169), RuntimeHelpers.negate(error_found, runtime), context, self);
        }
        
    public IRubyObject method__10$RUBY$validate(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return method__10$RUBY$validate(context, self, block);
        }
        
    @JRubyMethod(name = "show_category_prompt", frame = true, required = 2, optional = 0, rest = false)
    public IRubyObject method__11$RUBY$show_category_prompt(ThreadContext context, IRubyObject self, IRubyObject model, IRubyObject transfer, Block block) {
        Ruby runtime = context.getRuntime();
        IRubyObject nil = runtime.getNil();
IRubyObject result = nil;
        setPosition(context, 116);
        CallSite confirmDialogSite = getCallSite(176);
        // optionPane is javax.swing.JOptionPane, reached through the javax.swing chain; the
        // confirm dialog is called on it as a class method.
        IRubyObject optionPane = getCallSite(177).call(context, self, getCallSite(178).call(context, self, getCallSite(179).call(context, self, self)));
        IRubyObject mainViewComponent = RuntimeHelpers.getInstanceVariable(self, runtime, "@main_view_component");
        // The message starts from a new string so appending does not touch the shared literal
        // bytes. Example: selected_category "Admin" gives "The category Admin does not exist,
        // create it and any of its new parent categories?"
        RubyString message = runtime.newString().append(runtime.newStringShared(getByteList(15)));
        setPosition(context, 117);
        message = message.append(getCallSite(180).call(context, self, model).asString()).append(runtime.newStringShared(getByteList(16)));
        RubyString title = runtime.newStringShared(getByteList(17));
        // YES_NO_OPTION is read as a constant when JOptionPane resolves to a module, and sent as a
        // method otherwise.
        IRubyObject yesNoOption = RuntimeHelpers.checkIsModule(getCallSite(181).call(context, self, getCallSite(182).call(context, self, getCallSite(183).call(context, self, self)))) instanceof RubyModule ? ((RubyModule)getCallSite(184).call(context, self, getCallSite(185).call(context, self, getCallSite(186).call(context, self, self)))).fastGetConstantFrom("YES_NO_OPTION") : getCallSite(187).call(context, self, getCallSite(188).call(context, self, getCallSite(189).call(context, self, getCallSite(190).call(context, self, self))));
        // Calls showConfirmDialog(parent, message, title, YES_NO_OPTION); the title is "Create a
        // new category?" and the call returns the int code of the button pressed or of closing the
        // dialog.
        result = confirmDialogSite.call(context, self, optionPane, RuntimeHelpers.constructObjectArray(mainViewComponent, message, title, yesNoOption));
        setPosition(context, 120);
        // The dialog's result goes to the block given to this method, and what the block returns
        // becomes the return value.
        return block.yield(context, result, false);
        }
        
    public IRubyObject method__11$RUBY$show_category_prompt(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 2, 2);
        return method__11$RUBY$show_category_prompt(context, self, args[0], args[1], block);
        }
        
    /**
     * Returns category.editor.editor_component.text, the text currently in the category field's
     * editor.
     */
    @JRubyMethod(name = "get_current_category_text", frame = true, required = 1, optional = 0, rest = false)
    public IRubyObject method__12$RUBY$get_current_category_text(ThreadContext context, IRubyObject self, IRubyObject incorrect_view_value, Block block) {
        setPosition(context, 125);
        return getCallSite(191).call(context, self, getCallSite(192).call(context, self, getCallSite(193).call(context, self, getCallSite(194).call(context, self, self))));
        }
        
    public IRubyObject method__12$RUBY$get_current_category_text(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 1, 1);
        return method__12$RUBY$get_current_category_text(context, self, args[0], block);
        }
        
    /**
     * Returns log.editor.editor_component.text, the text currently in the log field's editor.
     */
    @JRubyMethod(name = "get_current_log_text", frame = true, required = 1, optional = 0, rest = false)
    public IRubyObject method__13$RUBY$get_current_log_text(ThreadContext context, IRubyObject self, IRubyObject incorrect_view_value, Block block) {
        setPosition(context, 130);
        return getCallSite(195).call(context, self, getCallSite(196).call(context, self, getCallSite(197).call(context, self, getCallSite(198).call(context, self, self))));
        }
        
    public IRubyObject method__13$RUBY$get_current_log_text(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 1, 1);
        return method__13$RUBY$get_current_log_text(context, self, args[0], block);
        }
        
    /**
     * Sets the billable control's selected state to transfer[:billable].
     */
    @JRubyMethod(name = "update_billable_value", frame = true, required = 2, optional = 0, rest = false)
    public IRubyObject method__14$RUBY$update_billable_value(ThreadContext context, IRubyObject self, IRubyObject model, IRubyObject transfer, Block block) {
        Ruby runtime = context.getRuntime();
        setPosition(context, 134);
        IRubyObject billable = getCallSite(199).call(context, self, self);
        // Whatever transfer[:billable] returns is passed to selected= as it is.
        return RuntimeHelpers.doAttrAsgn(billable, billable != self ? getCallSite(200) : getCallSite(201), getCallSite(202).call(context, self, transfer, getSymbol(runtime, 24, "billable")), context, self);
        }
        
    public IRubyObject method__14$RUBY$update_billable_value(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 2, 2);
        return method__14$RUBY$update_billable_value(context, self, args[0], args[1], block);
        }
        
    @JRubyMethod(name = "reload_configuration", frame = true, required = 2, optional = 0, rest = false)
    public IRubyObject method__15$RUBY$reload_configuration(ThreadContext context, IRubyObject self, IRubyObject model, IRubyObject transfer, Block block) {
        Ruby runtime = context.getRuntime();
        setPosition(context, 138);
        IRubyObject mainViewComponent = RuntimeHelpers.getInstanceVariable(self, runtime, "@main_view_component");
        return RuntimeHelpers.doAttrAsgn(mainViewComponent, mainViewComponent != self ? getCallSite(203) : getCallSite(204), getCallSite(205).call(context, self, getConstant(context, "Configuration", 31)), context, self);
        }
        
    public IRubyObject method__15$RUBY$reload_configuration(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 2, 2);
        return method__15$RUBY$reload_configuration(context, self, args[0], args[1], block);
        }
        
    @JRubyMethod(name = "repack_main_view_component", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__16$RUBY$repack_main_view_component(ThreadContext context, IRubyObject self, Block block) {
        Ruby runtime = context.getRuntime();
        setPosition(context, 142);
        return getCallSite(206).call(context, self, RuntimeHelpers.getInstanceVariable(self, runtime, "@main_view_component"));
        }
        
    public IRubyObject method__16$RUBY$repack_main_view_component(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return method__16$RUBY$repack_main_view_component(context, self, block);
        }
        
    /**
     * Does the same assignment as reload_configuration with no arguments, using its own call sites
     * and constant cache slot 32.
     */
    @JRubyMethod(name = "set_on_top", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__17$RUBY$set_on_top(ThreadContext context, IRubyObject self, Block block) {
        Ruby runtime = context.getRuntime();
        setPosition(context, 146);
        IRubyObject mainViewComponent = RuntimeHelpers.getInstanceVariable(self, runtime, "@main_view_component");
        return RuntimeHelpers.doAttrAsgn(mainViewComponent, mainViewComponent != self ? getCallSite(207) : getCallSite(208), getCallSite(209).call(context, self, getConstant(context, "Configuration", 32)), context, self);
        }
        
    public IRubyObject method__17$RUBY$set_on_top(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return method__17$RUBY$set_on_top(context, self, block);
        }
        
    /**
     * Raises ArgumentError unless the argument array is empty, then runs the class body.
     */
    public IRubyObject class_0$RUBY$TimelogBaseView(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return class_0$RUBY$TimelogBaseView(context, self, block);
        }

    /**
     * Raises ArgumentError unless the argument array is empty, then runs the script body.
     */
    public IRubyObject __file__(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return __file__(context, self, block);
        }

    /**
     * Runs the script body between preLoad and postLoad; postLoad sits in finally so the load
     * bookkeeping unwinds even when the body raises.
     */
    public IRubyObject load(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        try {
            RuntimeHelpers.preLoad(context, new String[0]);
        return __file__(context, self, args, block);
        } finally {
            RuntimeHelpers.postLoad(context);
        }
    }

    /**
     * Runs the script on its own: it creates a runtime whose ARGV is args and loads the script
     * with the runtime's top-level self and no arguments.
     */
    public static void main(String[] args) {
        timelog_base_view app = new timelog_base_view();
        RubyInstanceConfig config = new RubyInstanceConfig();
        config.setArgv(args);
        Ruby runtime = Ruby.newInstance(config);
        app.load(runtime.getCurrentContext(), runtime.getTopSelf(), IRubyObject.NULL_ARRAY, Block.NULL_BLOCK);
    }
    /**
     * Holds the string literals used by the methods, indexed 0..17 and filled once in the static
     * initializer.
     */
    private static final ByteList[] byteLists = new ByteList[18];

    /**
     * Records the Ruby file name and line number in the thread context so backtraces and warnings
     * point at that line; each method calls it before the statement it marks.
     */
    private static void setPosition(ThreadContext context, int position) {
        context.setFileAndLine("src/timelog/timelog_base_view.rb", position);
    }

    /**
     * Returns the shared bytes for a literal; callers wrap them with newStringShared, so each call
     * gets a new Ruby string over the same bytes.
     */
    private static final ByteList getByteList(int index) {
        return byteLists[index];
    }

    /**
     * Throws any Throwable, checked ones included, unchanged; T is inferred as an unchecked type
     * at the call site, and the declared return type lets callers write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
            // Indices used: 0..3 for include_class names, 4..5 for key-stroke specs, 6..10 for
            // time pieces, 11..13 for animation values, 14 for the date separator and 15..17 for
            // the dialog text.
            byteLists[2] = ByteList.create("java.awt.AWTKeyStroke");
            byteLists[17] = ByteList.create("Create a new category?");
            byteLists[16] = ByteList.create(" does not exist, create it and any of its new parent categories?");
            byteLists[8] = ByteList.create(":");
            byteLists[0] = ByteList.create("java.util.HashSet");
            byteLists[14] = ByteList.create("-");
            byteLists[10] = ByteList.create(" ");
            byteLists[15] = ByteList.create("The category ");
            byteLists[4] = ByteList.create("pressed TAB");
            byteLists[13] = ByteList.create("collapsed");
            byteLists[12] = ByteList.create("expanded");
            byteLists[3] = ByteList.create("java.util.Calendar");
            byteLists[1] = ByteList.create("java.awt.KeyboardFocusManager");
            byteLists[5] = ByteList.create("shift pressed TAB");
            byteLists[6] = ByteList.create("am");
            byteLists[11] = ByteList.create("animationState");
            byteLists[7] = ByteList.create("pm");
            byteLists[9] = ByteList.create("%02d");
    }

}
