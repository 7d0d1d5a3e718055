/*
 * Defines the Ruby class TimelogEditView, a subclass of TimelogBaseView, inside a JRuby runtime
 * and holds the Java bodies of its Ruby methods. Loading runs __file__, which requires two
 * libraries and then calls defineTimelogEditView. That method declares the Java form class, the
 * view-to-model mappings, signals and document listeners, and binds four Ruby method names to the
 * method__N Java methods by name. Every Ruby call goes through the call-site table filled in the
 * constructor, so each getCallSite index is tied to one method name registered there. Three lazily
 * built block bodies serve on_first_update and set_date_and_time_components, and they read the
 * enclosing method's arguments and locals from its dynamic scope.
 */
package src.timelog_edit;

import java.util.Arrays;

import org.jruby.Ruby;
import org.jruby.RubyArray;
import org.jruby.RubyClass;
import org.jruby.RubyFixnum;
import org.jruby.RubyHash;
import org.jruby.RubyInstanceConfig;
import org.jruby.RubyModule;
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
 * Holds the Java implementations of TimelogEditView's methods. RuntimeHelpers.def binds this very
 * instance as the target of each Ruby method, so the call-site caches and block bodies kept here
 * are shared by every TimelogEditView object.
 */
public class timelog_edit_view extends AbstractScript {
    private final Class scriptClass;

    public timelog_edit_view() {
        try {
            this.scriptClass = Class.forName("src.timelog_edit.timelog_edit_view");
            // Recorded as the script's file name; setPosition passes the same path string directly
            // rather than reading this field.
            this.filename = "src/timelog_edit/timelog_edit_view.rb";
            // One slot per call made in the script, indices 0 through 126, each fetched later with
            // getCallSite(n). Inserting or reordering an entry shifts every index after it and
            // sends calls to the wrong method name.
            CallSite[] callSites = new CallSite[127];
            // setFunctionalCallSite is used for receiverless calls with arguments such as require,
            // setCallSite for calls on an explicit receiver, and setVariableCallSite for
            // receiverless readers such as category and for the self-receiver twins of setters.
            callSites = setFunctionalCallSite(callSites, 0, "require");
            callSites = setFunctionalCallSite(callSites, 1, "require");
            callSites = setFunctionalCallSite(callSites, 2, "set_java_class");
            callSites = setFunctionalCallSite(callSites, 3, "raw_mapping");
            callSites = setFunctionalCallSite(callSites, 4, "raw_mapping");
            callSites = setFunctionalCallSite(callSites, 5, "map");
            callSites = setFunctionalCallSite(callSites, 6, "map");
            callSites = setFunctionalCallSite(callSites, 7, "map");
            callSites = setFunctionalCallSite(callSites, 8, "map");
            callSites = setFunctionalCallSite(callSites, 9, "map");
            callSites = setFunctionalCallSite(callSites, 10, "map");
            callSites = setFunctionalCallSite(callSites, 11, "map");
            callSites = setFunctionalCallSite(callSites, 12, "define_signal");
            callSites = setFunctionalCallSite(callSites, 13, "define_signal");
            callSites = setFunctionalCallSite(callSites, 14, "add_listener");
            callSites = setFunctionalCallSite(callSites, 15, "add_listener");
            callSites = setCallSite(callSites, 16, "disable_handlers");
            callSites = setCallSite(callSites, 17, "document");
            callSites = setCallSite(callSites, 18, "editor_component");
            callSites = setCallSite(callSites, 19, "editor");
            callSites = setVariableCallSite(callSites, 20, "category");
            callSites = setFunctionalCallSite(callSites, 21, "update");
            callSites = setVariableCallSite(callSites, 22, "date_picker_panel");
            // Setter sites come in pairs: the setCallSite entry is used when the receiver differs
            // from self, and the setVariableCallSite twin right after it is used when the receiver
            // is self. The choice is made in load and at each doAttrAsgn.
            callSites = setCallSite(callSites, 23, "animated=");
            callSites = setVariableCallSite(callSites, 24, "animated=");
            callSites = setVariableCallSite(callSites, 25, "date_picker_panel");
            callSites = setCallSite(callSites, 26, "collapsed=");
            callSites = setVariableCallSite(callSites, 27, "collapsed=");
            callSites = setVariableCallSite(callSites, 28, "date_picker_panel");
            callSites = setCallSite(callSites, 29, "animated=");
            callSites = setVariableCallSite(callSites, 30, "animated=");
            callSites = setVariableCallSite(callSites, 31, "start_time_label");
            callSites = setCallSite(callSites, 32, "visible=");
            callSites = setVariableCallSite(callSites, 33, "visible=");
            callSites = setVariableCallSite(callSites, 34, "start_time_combo_box");
            callSites = setCallSite(callSites, 35, "visible=");
            callSites = setVariableCallSite(callSites, 36, "visible=");
            callSites = setVariableCallSite(callSites, 37, "end_time_label");
            callSites = setCallSite(callSites, 38, "visible=");
            callSites = setVariableCallSite(callSites, 39, "visible=");
            // Sites 75 to 90 serve the two index-matching loops in set_date_and_time_components
            // and the blocks they run.
            callSites = setVariableCallSite(callSites, 40, "end_time_combo_box");
            callSites = setCallSite(callSites, 41, "visible=");
            callSites = setVariableCallSite(callSites, 42, "visible=");
            callSites = setVariableCallSite(callSites, 43, "populate_time_combo_boxes");
            callSites = setVariableCallSite(callSites, 44, "enable_tab_navigation");
            callSites = setVariableCallSite(callSites, 45, "set_on_top");
            callSites = setCallSite(callSites, 46, "editor");
            callSites = setVariableCallSite(callSites, 47, "start_date_picker");
            callSites = setCallSite(callSites, 48, "enabled=");
            callSites = setVariableCallSite(callSites, 49, "enabled=");
            callSites = setCallSite(callSites, 50, "editor");
            callSites = setVariableCallSite(callSites, 51, "end_date_picker");
            callSites = setCallSite(callSites, 52, "enabled=");
            callSites = setVariableCallSite(callSites, 53, "enabled=");
            callSites = setVariableCallSite(callSites, 54, "move_to_center");
            callSites = setFunctionalCallSite(callSites, 55, "set_frame_icon");
            callSites = setCallSite(callSites, 56, "pack");
            callSites = setVariableCallSite(callSites, 57, "start_date_picker");
            callSites = setCallSite(callSites, 58, "date=");
            callSites = setVariableCallSite(callSites, 59, "date=");
            callSites = setFunctionalCallSite(callSites, 60, "time_to_date");
            callSites = setCallSite(callSites, 61, "start_time");
            callSites = setVariableCallSite(callSites, 62, "end_date_picker");
            callSites = setCallSite(callSites, 63, "date=");
            callSites = setVariableCallSite(callSites, 64, "date=");
            callSites = setFunctionalCallSite(callSites, 65, "time_to_date");
            callSites = setCallSite(callSites, 66, "end_time");
            callSites = setFunctionalCallSite(callSites, 67, "time_to_string");
            callSites = setCallSite(callSites, 68, "start_time");
            // Sites 104 to 111 rebuild model.start_time from the start picker date and the parsed
            // start time; sites 119 to 126 repeat the pattern for end_time.
            callSites = setFunctionalCallSite(callSites, 69, "time_to_string");
            callSites = setCallSite(callSites, 70, "end_time");
            callSites = setCallSite(callSites, 71, "model");
            callSites = setVariableCallSite(callSites, 72, "start_time_combo_box");
            callSites = setCallSite(callSites, 73, "model");
            callSites = setVariableCallSite(callSites, 74, "end_time_combo_box");
            callSites = setCallSite(callSites, 75, "upto");
            callSites = setCallSite(callSites, 76, "-");
            callSites = setCallSite(callSites, 77, "size");
            callSites = setCallSite(callSites, 78, "==");
            callSites = setCallSite(callSites, 79, "element_at");
            callSites = setVariableCallSite(callSites, 80, "start_time_combo_box");
            callSites = setCallSite(callSites, 81, "selected_index=");
            callSites = setVariableCallSite(callSites, 82, "selected_index=");
            callSites = setCallSite(callSites, 83, "upto");
            callSites = setCallSite(callSites, 84, "-");
            callSites = setCallSite(callSites, 85, "size");
            callSites = setCallSite(callSites, 86, "==");
            callSites = setCallSite(callSites, 87, "element_at");
            callSites = setVariableCallSite(callSites, 88, "end_time_combo_box");
            callSites = setCallSite(callSites, 89, "selected_index=");
            callSites = setVariableCallSite(callSites, 90, "selected_index=");
            callSites = setCallSite(callSites, 91, "nil?");
            callSites = setCallSite(callSites, 92, "date");
            callSites = setVariableCallSite(callSites, 93, "start_date_picker");
            callSites = setCallSite(callSites, 94, "nil?");
            callSites = setCallSite(callSites, 95, "date");
            callSites = setVariableCallSite(callSites, 96, "end_date_picker");
            callSites = setFunctionalCallSite(callSites, 97, "string_to_time");
            callSites = setCallSite(callSites, 98, "selected_item");
            callSites = setVariableCallSite(callSites, 99, "start_time_combo_box");
            callSites = setCallSite(callSites, 100, "date");
            callSites = setVariableCallSite(callSites, 101, "start_date_picker");
            callSites = setCallSite(callSites, 102, "start_time=");
            callSites = setVariableCallSite(callSites, 103, "start_time=");
            callSites = setCallSite(callSites, 104, "local");
            callSites = setCallSite(callSites, 105, "year");
            callSites = setCallSite(callSites, 106, "+");
            callSites = setCallSite(callSites, 107, "month");
            callSites = setCallSite(callSites, 108, "date");
            callSites = setCallSite(callSites, 109, "hour");
            callSites = setCallSite(callSites, 110, "min");
            callSites = setCallSite(callSites, 111, "sec");
            callSites = setFunctionalCallSite(callSites, 112, "string_to_time");
            callSites = setCallSite(callSites, 113, "selected_item");
            callSites = setVariableCallSite(callSites, 114, "end_time_combo_box");
            callSites = setCallSite(callSites, 115, "date");
            callSites = setVariableCallSite(callSites, 116, "end_date_picker");
            callSites = setCallSite(callSites, 117, "end_time=");
            callSites = setVariableCallSite(callSites, 118, "end_time=");
            callSites = setCallSite(callSites, 119, "local");
            callSites = setCallSite(callSites, 120, "year");
            callSites = setCallSite(callSites, 121, "+");
            callSites = setCallSite(callSites, 122, "month");
            callSites = setCallSite(callSites, 123, "date");
            callSites = setCallSite(callSites, 124, "hour");
            callSites = setCallSite(callSites, 125, "min");
            callSites = setCallSite(callSites, 126, "sec");
            this.callSites = callSites;
            // Caches sized to the indices used below: symbol slots 0 to 57 and constant slots 0 to
            // 2, with each getSymbol or getConstant index naming one slot.
            initSymbols(58);
            initConstants(3);
        } catch (Throwable e) {
            // rethrow lets any Throwable, including the checked exception Class.forName can raise,
            // leave the constructor unwrapped.
            throw rethrow(e);
        }
    }

    /**
     * String table read through getByteList. All sixteen indices are filled below, and each use
     * wraps the bytes in a new Ruby string via newStringShared.
     */
    private static final ByteList[] byteLists = new ByteList[16];
    static {
        byteLists[5] = ByteList.create("log_button.text");
        byteLists[4] = ByteList.create("log.selected_item");
        byteLists[6] = ByteList.create("Create");
        byteLists[0] = ByteList.create("time");
        byteLists[13] = ByteList.create("log.editor.editor_component.document");
        byteLists[3] = ByteList.create("category.model");
        byteLists[8] = ByteList.create("Log");
        byteLists[15] = ByteList.create("images/jb_clock_icon_16x16.png");
        byteLists[1] = ByteList.create("timelog_base_view");
        byteLists[11] = ByteList.create("billable.selected");
        byteLists[10] = ByteList.create("category.selected_item");
        byteLists[14] = ByteList.create("category.editor.editor_component.document");
        byteLists[7] = ByteList.create("Save");
        byteLists[9] = ByteList.create("log.selected_index");
        byteLists[12] = ByteList.create("log_details.text");
        byteLists[2] = ByteList.create("timelog.TimeLogForm");
    }

    /**
     * Stores the Ruby source path and position on the thread context before each step, so errors
     * and backtraces raised inside the calls report the Ruby location.
     */
    private static void setPosition(ThreadContext context, int lineNumber) {
        context.setFileAndLine("src/timelog_edit/timelog_edit_view.rb", lineNumber);
    }

    private static ByteList getByteList(int index) {
        return byteLists[index];
    }

    /**
     * Script entry point. It requires time and timelog_base_view before the class definition,
     * which looks up TimelogBaseView as its superclass, and then returns whatever
     * defineTimelogEditView returns.
     */
    @JRubyMethod(name = "__file__", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject __file__(ThreadContext context, IRubyObject self, Block block) {
        final Ruby runtime = context.getRuntime();
        setPosition(context, 0);
        getCallSite(0).call(context, self, self, runtime.newStringShared(getByteList(0)));
        setPosition(context, 1);
        getCallSite(1).call(context, self, self, runtime.newStringShared(getByteList(1)));
        setPosition(context, 3);
        return defineTimelogEditView(context, self, Block.NULL_BLOCK);
    }

    /**
     * Opens or creates TimelogEditView under the current namespace, runs the class-body calls with
     * the class itself as receiver, and ends by defining four methods. Its result is the value of
     * the last def.
     */
    public IRubyObject defineTimelogEditView(ThreadContext context, IRubyObject self, Block block) {
        final Ruby runtime = context.getRuntime();
        IRubyObject nil = runtime.getNil();
        // Constant slot 0 caches the TimelogBaseView lookup. defineOrGetClassUnder then either
        // creates the class with that superclass or reopens an existing one.
        RubyClass superClass = RuntimeHelpers.prepareSuperClass(runtime, getConstant(context, "TimelogBaseView", 0));
        RubyModule rubyModule = RuntimeHelpers.prepareClassNamespace(context, nil);
        RubyClass type = rubyModule.defineOrGetClassUnder("TimelogEditView", superClass);
        // preCompiledClass pushes a class-body scope with no local variables. The finally block's
        // postCompiledClass pops it even when a class-body call raises, which keeps the frame
        // stack balanced.
        context.preCompiledClass(type, new String[0]);
        IRubyObject[] dynamicVariables = context.getCurrentScope().getValues();
        // Every local of the fresh scope starts as nil, matching Ruby's value for unassigned
        // variables.
        Arrays.fill(dynamicVariables, nil);
        try {
            setPosition(context, 4);
            // Binds the view to the Java form class timelog.TimeLogForm.
            getCallSite(2).call(context, type, type, runtime.newStringShared(getByteList(2)));
            setPosition(context, 6);
            // Raw mapping whose two symbols name the method that pushes model values into the date
            // and time components and the method that reads them back; both are defined at the end
            // of this method.
            getCallSite(3).call(context, type, type, getSymbol(runtime, 0, "set_date_and_time_components"), getSymbol(runtime, 1, "get_date_and_time_component_values"));
            setPosition(context, 8);
            // This raw mapping names only set_previous_log_entries and passes nil as its second
            // method.
            getCallSite(4).call(context, type, type, getSymbol(runtime, 2, "set_previous_log_entries"), nil);
            setPosition(context, 10);
            // The category combo box model follows the categories property, with
            // populate_category_list given under :using.
            getCallSite(5).call(context, type, type, RuntimeHelpers.constructHash(runtime, getSymbol(runtime, 3, "view"), runtime.newStringShared(getByteList(3)), getSymbol(runtime, 4, "model"), getSymbol(runtime, 5, "categories"), getSymbol(runtime, 6, "using"), getSymbol(runtime, 7, "populate_category_list")));
            setPosition(context, 11);
            // Four-entry hash built with fastASet: view path log.selected_item, model property
            // message, the using pair :default and get_current_log_text, and :item under
            // :ignoring.
            RubyHash logMapping = RubyHash.newHash(runtime);
            logMapping.fastASet(getSymbol(runtime, 8, "view"), runtime.newStringShared(getByteList(4)));
            logMapping.fastASet(getSymbol(runtime, 9, "model"), getSymbol(runtime, 10, "message"));
            logMapping.fastASet(getSymbol(runtime, 11, "using"), RubyArray.newArrayNoCopy(runtime, RuntimeHelpers.constructObjectArray(getSymbol(runtime, 12, "default"), getSymbol(runtime, 13, "get_current_log_text"))));
            logMapping.fastASet(getSymbol(runtime, 14, "ignoring"), getSymbol(runtime, 15, "item"));
            getCallSite(6).call(context, type, type, logMapping);
            setPosition(context, 12);
            // translate_using maps a new_log value of true to Create, false to Save and :ignore to
            // Log for the log button text.
            getCallSite(7).call(context, type, type, RuntimeHelpers.constructHash(runtime, getSymbol(runtime, 16, "view"), runtime.newStringShared(getByteList(5)), getSymbol(runtime, 17, "model"), getSymbol(runtime, 18, "new_log"), getSymbol(runtime, 19, "translate_using"), RuntimeHelpers.constructHash(runtime, runtime.getTrue(), runtime.newStringShared(getByteList(6)), runtime.getFalse(), runtime.newStringShared(getByteList(7)), getSymbol(runtime, 20, "ignore"), runtime.newStringShared(getByteList(8)))));
            setPosition(context, 13);
            // Uses :transfer rather than :model, so the log combo's selected index is tied to a
            // transfer entry named log_index.
            getCallSite(8).call(context, type, type, RuntimeHelpers.constructHash(runtime, getSymbol(runtime, 21, "view"), runtime.newStringShared(getByteList(9)), getSymbol(runtime, 22, "transfer"), getSymbol(runtime, 23, "log_index")));
            setPosition(context, 14);
            // Same four-key shape as the log mapping, tying category.selected_item to
            // selected_category, with get_current_category_text in the using pair.
            RubyHash categoryMapping = RubyHash.newHash(runtime);
            categoryMapping.fastASet(getSymbol(runtime, 24, "view"), runtime.newStringShared(getByteList(10)));
            categoryMapping.fastASet(getSymbol(runtime, 25, "model"), getSymbol(runtime, 26, "selected_category"));
            categoryMapping.fastASet(getSymbol(runtime, 27, "using"), RubyArray.newArrayNoCopy(runtime, RuntimeHelpers.constructObjectArray(getSymbol(runtime, 28, "default"), getSymbol(runtime, 29, "get_current_category_text"))));
            categoryMapping.fastASet(getSymbol(runtime, 30, "ignoring"), getSymbol(runtime, 31, "item"));
            getCallSite(9).call(context, type, type, categoryMapping);
            setPosition(context, 16);
            // The billable checkbox's selected state follows the billable property.
            getCallSite(10).call(context, type, type, RuntimeHelpers.constructHash(runtime, getSymbol(runtime, 32, "view"), runtime.newStringShared(getByteList(11)), getSymbol(runtime, 33, "model"), getSymbol(runtime, 34, "billable")));
            setPosition(context, 17);
            // The details text follows the details property; its using pair lists
            // set_log_details_content_and_visibility first and :default second.
            getCallSite(11).call(context, type, type, RuntimeHelpers.constructHash(runtime, getSymbol(runtime, 35, "view"), runtime.newStringShared(getByteList(12)), getSymbol(runtime, 36, "model"), getSymbol(runtime, 37, "details"), getSymbol(runtime, 38, "using"), RubyArray.newArrayNoCopy(runtime, RuntimeHelpers.constructObjectArray(getSymbol(runtime, 39, "set_log_details_content_and_visibility"), getSymbol(runtime, 40, "default")))));
            setPosition(context, 19);
            // Each signal declaration pairs a signal name with the handler method run for it.
            getCallSite(12).call(context, type, type, RuntimeHelpers.constructHash(runtime, getSymbol(runtime, 41, "name"), getSymbol(runtime, 42, "show_category_creation_prompt"), getSymbol(runtime, 43, "handler"), getSymbol(runtime, 44, "show_category_prompt")));
            setPosition(context, 20);
            getCallSite(13).call(context, type, type, RuntimeHelpers.constructHash(runtime, getSymbol(runtime, 45, "name"), getSymbol(runtime, 46, "update_billable"), getSymbol(runtime, 47, "handler"), getSymbol(runtime, 48, "update_billable_value")));
            setPosition(context, 22);
            // Document listeners on the text documents of the log and category combo editors,
            // keyed by component path, with :log and :category as the names given to each.
            getCallSite(14).call(context, type, type, RuntimeHelpers.constructHash(runtime, getSymbol(runtime, 49, "type"), getSymbol(runtime, 50, "document"), getSymbol(runtime, 51, "components"), RuntimeHelpers.constructHash(runtime, runtime.newStringShared(getByteList(13)), getSymbol(runtime, 52, "log"))));
            setPosition(context, 23);
            getCallSite(15).call(context, type, type, RuntimeHelpers.constructHash(runtime, getSymbol(runtime, 53, "type"), getSymbol(runtime, 54, "document"), getSymbol(runtime, 55, "components"), RuntimeHelpers.constructHash(runtime, runtime.newStringShared(getByteList(14)), getSymbol(runtime, 56, "category"))));
            // The Java method names below are resolved by name when the Ruby methods are defined
            setPosition(context, 25);
            // After the local variable names come arity, required and optional counts, -1 as the
            // rest entry, and the frame and scope setup. FRAME_AND_SCOPE gives on_first_update a
            // real scope because its block reads model and transfer from it.
            RuntimeHelpers.def(context, type, this, "on_first_update", "method__1$RUBY$on_first_update", RuntimeHelpers.constructStringArray("model", "transfer"), 2, 2, 0, -1, CallConfiguration.FRAME_AND_SCOPE);
            setPosition(context, 32);
            // load keeps no locals, so FRAME_ONLY sets up no scope.
            RuntimeHelpers.def(context, type, this, "load", "method__2$RUBY$load", new String[0], 0, 0, 0, -1, CallConfiguration.FRAME_ONLY);
            setPosition(context, 87);
            // Six local names, the two arguments plus start_time_text, end_time_text, start_model
            // and end_model, map to scope slots 0 to 5, which the two matching blocks read.
            RuntimeHelpers.def(context, type, this, "set_date_and_time_components", "method__3$RUBY$set_date_and_time_components", RuntimeHelpers.constructStringArray("model", "transfer", "start_time_text", "end_time_text", "start_model", "end_model"), 2, 2, 0, -1, CallConfiguration.FRAME_AND_SCOPE);
            setPosition(context, 111);
            // This method keeps time and java_date in Java locals and runs no blocks, so
            // FRAME_AND_DUMMY_SCOPE is enough.
            return RuntimeHelpers.def(context, type, this, "get_date_and_time_component_values", "method__4$RUBY$get_date_and_time_component_values", RuntimeHelpers.constructStringArray("model", "transfer", "time", "java_date"), 2, 2, 0, -1, CallConfiguration.FRAME_AND_DUMMY_SCOPE);
        } finally {
            context.postCompiledClass();
        }
    }

    /**
     * Body of the block passed to disable_handlers in on_first_update. The enclosing method stored
     * model in slot 0 and transfer in slot 1, and getNextCapturedScope reaches that scope from the
     * block's own. A redo restarts the body through the loop; any other jump propagates.
     */
    public IRubyObject block_0$RUBY$__block__(ThreadContext context, IRubyObject self, IRubyObject arg) {
        final Ruby runtime = context.getRuntime();
        IRubyObject nil = runtime.getNil();
        DynamicScope dynamicScope = context.getCurrentScope();
        while (true) {
            try {
                setPosition(context, 27);
                // update(model, transfer) with the enclosing method's arguments
                return getCallSite(21).call(context, self, self, dynamicScope.getNextCapturedScope().getValueZeroDepthZeroOrNil(nil), dynamicScope.getNextCapturedScope().getValueOneDepthZeroOrNil(nil));
            } catch (JumpException.RedoJump redo) {
            }
        }
    }

    /**
     * Stores its arguments where the block can reach them and runs update(model, transfer) inside
     * a disable_handlers(:document) block sent to the category editor's document. It then calls
     * the superclass's on_first_update with the same arguments.
     */
    @JRubyMethod(name = "on_first_update", frame = true, required = 2, optional = 0, rest = false)
    public IRubyObject method__1$RUBY$on_first_update(ThreadContext context, IRubyObject self, IRubyObject model, IRubyObject transfer, Block block) {
        final Ruby runtime = context.getRuntime();
        IRubyObject nil = runtime.getNil();
        DynamicScope dynamicScope = context.getCurrentScope();
        IRubyObject[] dynamicVariables = dynamicScope.getValues();
        // Clears every local slot to nil before writing the two arguments into slots 0 and 1.
        Arrays.fill(dynamicVariables, nil);
        dynamicScope.setValueZeroDepthZero(model);
        dynamicScope.setValueOneDepthZero(transfer);
        setPosition(context, 26);
        /* category.editor.editor_component.document */
        getCallSite(16).callIter(context, self, getCallSite(17).call(context, self, getCallSite(18).call(context, self, getCallSite(19).call(context, self, getCallSite(20).call(context, self, self)))), getSymbol(runtime, 57, "document"), RuntimeHelpers.createBlock(context, self, getUpdateBlockBody(context)));
        setPosition(context, 29);
        // Zero-argument super: the superclass method receives the original model and transfer and
        // no block, and its result is this method's return value.
        return RuntimeHelpers.callZSuper(runtime, context, Block.NULL_BLOCK, self);
    }

    /**
     * Builds the block body once per script instance and reuses it afterwards. The Java method is
     * found by the name string, so renaming block_0$RUBY$__block__ breaks this. The block is
     * registered with no parameters.
     */
    private BlockBody getUpdateBlockBody(ThreadContext context) {
        BlockBody body = updateBlockBody;
        if (body == null) {
            updateBlockBody = body = RuntimeHelpers.createCompiledBlockBody(context, this, "block_0$RUBY$__block__", -1, new String[0], false, BlockBody.ZERO_ARGS, true);
        }
        return body;
    }

    /**
     * Array-argument entry: it raises an argument error unless exactly two values are passed, then
     * unpacks them into the fixed-arity overload.
     */
    public IRubyObject method__1$RUBY$on_first_update(ThreadContext context, IRubyObject self, IRubyObject[] _args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), _args, 2, 2);
        return method__1$RUBY$on_first_update(context, self, _args[0], _args[1], block);
    }

    @JRubyMethod(name = "load", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__2$RUBY$load(ThreadContext context, IRubyObject self, Block block) {
        final Ruby runtime = context.getRuntime();
        setPosition(context, 33);
        // Each setter picks its site after calling the reader: if the reader returned self, the
        // variable-call twin (site 24 here) replaces site 23.
        CallSite site = getCallSite(23);
        IRubyObject receiver = getCallSite(22).call(context, self, self);
        if (receiver == self) site = getCallSite(24);
        // Animation is switched off, collapsed is set to true, and animation is switched back on,
        // so the collapse happens without animating while later toggles animate.
        site.call(context, self, receiver, runtime.getFalse());
        setPosition(context, 34);
        CallSite site1 = getCallSite(26);
        IRubyObject receiver1 = getCallSite(25).call(context, self, self);
        if (receiver1 == self) site1 = getCallSite(27);
        site1.call(context, self, receiver1, runtime.getTrue());
        setPosition(context, 35);
        CallSite site2 = getCallSite(29);
        IRubyObject receiver2 = getCallSite(28).call(context, self, self);
        if (receiver2 == self) site2 = getCallSite(30);
        site2.call(context, self, receiver2, runtime.getTrue());
        setPosition(context, 37);
        CallSite site3 = getCallSite(32);
        IRubyObject receiver3 = getCallSite(31).call(context, self, self);
        if (receiver3 == self) site3 = getCallSite(33);
        site3.call(context, self, receiver3, runtime.getFalse());
        setPosition(context, 38);
        CallSite site4 = getCallSite(35);
        IRubyObject receiver4 = getCallSite(34).call(context, self, self);
        if (receiver4 == self) site4 = getCallSite(36);
        site4.call(context, self, receiver4, runtime.getTrue());
        setPosition(context, 39);
        CallSite site5 = getCallSite(38);
        IRubyObject receiver5 = getCallSite(37).call(context, self, self);
        if (receiver5 == self) site5 = getCallSite(39);
        site5.call(context, self, receiver5, runtime.getFalse());
        setPosition(context, 40);
        CallSite site6 = getCallSite(41);
        IRubyObject receiver6 = getCallSite(40).call(context, self, self);
        if (receiver6 == self) site6 = getCallSite(42);
        site6.call(context, self, receiver6, runtime.getTrue());
        setPosition(context, 42);
        /* "populate_time_combo_boxes" (vcall) */
        getCallSite(43).call(context, self, self);
        setPosition(context, 43);
        /* "enable_tab_navigation" (vcall) */
        getCallSite(44).call(context, self, self);
        setPosition(context, 44);
        /* "set_on_top" (vcall) */
        getCallSite(45).call(context, self, self);
        setPosition(context, 46);
        /* start_date_picker.editor.enabled = false */
        CallSite site7 = getCallSite(48);
        IRubyObject receiver7 = getCallSite(47).call(context, self, self);
        receiver7 = getCallSite(46).call(context, self, receiver7);
        if (receiver7 == self) site7 = getCallSite(49);
        site7.call(context, self, receiver7, runtime.getFalse());
        setPosition(context, 47);
        /* end_date_picker.editor.enabled = false */
        CallSite site8 = getCallSite(52);
        IRubyObject receiver8 = getCallSite(51).call(context, self, self);
        receiver8 = getCallSite(50).call(context, self, receiver8);
        if (receiver8 == self) site8 = getCallSite(53);
        site8.call(context, self, receiver8, runtime.getFalse());
        setPosition(context, 49);
        /* "move_to_center" (vcall) */
        getCallSite(54).call(context, self, self);
        setPosition(context, 50);
        /* "set_frame_icon" (fcall) */
        getCallSite(55).call(context, self, self, runtime.newStringShared(getByteList(15)));
        setPosition(context, 52);
        return getCallSite(56).call(context, self, RuntimeHelpers.getInstanceVariable(self, runtime, "@main_view_component"));
    }

    /**
     * Array-argument entry for load; it rejects any arguments before delegating.
     */
    public IRubyObject method__2$RUBY$load(ThreadContext context, IRubyObject self, IRubyObject[] _args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), _args, 0, 0);
        return method__2$RUBY$load(context, self, block);
    }

    /**
     * Copies the model's start and end times into the form. Each date picker gets time_to_date of
     * the time. Each time combo box gets the index of the first entry equal to time_to_string of
     * the time, and a combo with no matching entry keeps its current selection.
     */
    @JRubyMethod(name = "set_date_and_time_components", frame = true, required = 2, optional = 0, rest = false)
    public IRubyObject method__3$RUBY$set_date_and_time_components(ThreadContext context, IRubyObject self, IRubyObject model, IRubyObject transfer, Block block) {
        final Ruby runtime = context.getRuntime();
        IRubyObject nil = runtime.getNil();
        DynamicScope dynamicScope = context.getCurrentScope();
        IRubyObject[] dynamicVariables = dynamicScope.getValues();
        // Clears all six local slots before the arguments go into slots 0 and 1; slots 2 to 5 are
        // filled below.
        Arrays.fill(dynamicVariables, nil);
        dynamicScope.setValueZeroDepthZero(model);
        dynamicScope.setValueOneDepthZero(transfer);
        setPosition(context, 88);
        /* start_date_picker.date = time_to_date(model.start_time) */
        IRubyObject receiver9 = getCallSite(57).call(context, self, self);
        // doAttrAsgn sends date= with time_to_date(model.start_time) through the site chosen by
        // the self check.
        RuntimeHelpers.doAttrAsgn(receiver9, receiver9 != self ? getCallSite(58) : getCallSite(59), getCallSite(60).call(context, self, self, getCallSite(61).call(context, self, dynamicScope.getValueZeroDepthZeroOrNil(nil))), context, self);
        setPosition(context, 89);
        /* end_date_picker.date = time_to_date(model.end_time) */
        IRubyObject receiver10 = getCallSite(62).call(context, self, self);
        RuntimeHelpers.doAttrAsgn(receiver10, receiver10 != self ? getCallSite(63) : getCallSite(64), getCallSite(65).call(context, self, self, getCallSite(66).call(context, self, dynamicScope.getValueZeroDepthZeroOrNil(nil))), context, self);
        setPosition(context, 91);
        // start_time_text, the text form of model.start_time, goes into slot 2 for the start
        // block's comparison.
        dynamicScope.setValueTwoDepthZero(getCallSite(67).call(context, self, self, getCallSite(68).call(context, self, dynamicScope.getValueZeroDepthZeroOrNil(nil))));
        setPosition(context, 92);
        // end_time_text goes into slot 3 for the end block.
        dynamicScope.setValueThreeDepthZero(getCallSite(69).call(context, self, self, getCallSite(70).call(context, self, dynamicScope.getValueZeroDepthZeroOrNil(nil))));
        setPosition(context, 93);
        // start_model and end_model, the two combo boxes' models, go into slots 4 and 5. Their
        // size bounds each loop, and element_at gives each entry.
        dynamicVariables[4] = getCallSite(71).call(context, self, getCallSite(72).call(context, self, self));
        setPosition(context, 94);
        dynamicVariables[5] = getCallSite(73).call(context, self, getCallSite(74).call(context, self, self));
        // Walks indices 0 through size - 1; a model of 48 entries gives 0 to 47. An empty model
        // gives 0.upto(-1), which runs the block zero times. The block breaks at the first match,
        // so a later duplicate entry is never selected.
        setPosition(context, 96);
        /* 0.upto(start_model.size - 1) */
        getCallSite(75).callIter(context, self, RubyFixnum.zero(runtime), getCallSite(76).call(context, self, getCallSite(77).call(context, self, dynamicVariables[4]), RubyFixnum.one(runtime)), RuntimeHelpers.createBlock(context, self, getStartTimeMatchBlockBody(context)));
        // The method returns this loop's value: nil when the block broke on a match, otherwise
        // upto's own result.
        setPosition(context, 103);
        /* 0.upto(end_model.size - 1) */
        return getCallSite(83).callIter(context, self, RubyFixnum.zero(runtime), getCallSite(84).call(context, self, getCallSite(85).call(context, self, dynamicVariables[5]), RubyFixnum.one(runtime)), RuntimeHelpers.createBlock(context, self, getEndTimeMatchBlockBody(context)));
    }

    /**
     * Per-index test for the start combo. getValueOrNil(4, 1, nil) reads start_model one scope up,
     * and the captured scope's slot 2 gives start_time_text. On equality the combo's
     * selected_index becomes i and breakJump ends the upto loop with nil; otherwise nil is
     * returned and the loop moves to the next index.
     */
    public IRubyObject block_1$RUBY$__block__(ThreadContext context, IRubyObject self, IRubyObject i) {
        final Ruby runtime = context.getRuntime();
        IRubyObject nil = runtime.getNil();
        DynamicScope dynamicScope = context.getCurrentScope();
        while (true) {
            try {
                setPosition(context, 97);
                /* start_model.element_at(i) == start_time_text */
                if (getCallSite(78).call(context, self, getCallSite(79).call(context, self, dynamicScope.getValueOrNil(4, 1, nil), i), dynamicScope.getNextCapturedScope().getValueTwoDepthZeroOrNil(nil)).isTrue()) {
                    setPosition(context, 98);
                    IRubyObject receiver12 = getCallSite(80).call(context, self, self);
                    RuntimeHelpers.doAttrAsgn(receiver12, receiver12 != self ? getCallSite(81) : getCallSite(82), i, context, self);
                    setPosition(context, 99);
                    return RuntimeHelpers.breakJump(context, nil);
                }
                return nil;
            } catch (JumpException.RedoJump redo) {
            }
        }
    }

    /**
     * Built once and cached. It declares one parameter, i, which receives each index passed by
     * upto.
     */
    private BlockBody getStartTimeMatchBlockBody(ThreadContext context) {
        BlockBody body = startTimeMatchBlockBody;
        if (body == null) {
            startTimeMatchBlockBody = body = RuntimeHelpers.createCompiledBlockBody(context, this, "block_1$RUBY$__block__", 1, RuntimeHelpers.constructStringArray("i"), false, BlockBody.ARRAY, true);
        }
        return body;
    }

    /**
     * Per-index test for the end combo, reading end_model from slot 5 one scope up and
     * end_time_text from slot 3. It selects the first equal entry and breaks, or returns nil to
     * continue.
     */
    public IRubyObject block_2$RUBY$__block__(ThreadContext context, IRubyObject self, IRubyObject i) {
        final Ruby runtime = context.getRuntime();
        IRubyObject nil = runtime.getNil();
        DynamicScope dynamicScope = context.getCurrentScope();
        while (true) {
            try {
                setPosition(context, 104);
                /* end_model.element_at(i) == end_time_text */
                if (getCallSite(86).call(context, self, getCallSite(87).call(context, self, dynamicScope.getValueOrNil(5, 1, nil), i), dynamicScope.getNextCapturedScope().getValueThreeDepthZeroOrNil(nil)).isTrue()) {
                    setPosition(context, 105);
                    IRubyObject receiver14 = getCallSite(88).call(context, self, self);
                    RuntimeHelpers.doAttrAsgn(receiver14, receiver14 != self ? getCallSite(89) : getCallSite(90), i, context, self);
                    setPosition(context, 106);
                    return RuntimeHelpers.breakJump(context, nil);
                }
                return nil;
            } catch (JumpException.RedoJump redo) {
            }
        }
    }

    /**
     * Built once and cached, with the same single parameter i as the start block.
     */
    private BlockBody getEndTimeMatchBlockBody(ThreadContext context) {
        BlockBody body = endTimeMatchBlockBody;
        if (body == null) {
            endTimeMatchBlockBody = body = RuntimeHelpers.createCompiledBlockBody(context, this, "block_2$RUBY$__block__", 1, RuntimeHelpers.constructStringArray("i"), false, BlockBody.ARRAY, true);
        }
        return body;
    }

    /**
     * Array-argument entry: exactly two arguments are required before delegating.
     */
    public IRubyObject method__3$RUBY$set_date_and_time_components(ThreadContext context, IRubyObject self, IRubyObject[] _args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), _args, 2, 2);
        return method__3$RUBY$set_date_and_time_components(context, self, _args[0], _args[1], block);
    }

    /**
     * Reads the form back into model and returns nil, leaving model untouched, when either date
     * picker has no date. Otherwise it sets model.start_time and then model.end_time, each built
     * from its picker's calendar fields and the time parsed from its combo text. It returns the
     * end_time assignment's result.
     */
    @JRubyMethod(name = "get_date_and_time_component_values", frame = true, required = 2, optional = 0, rest = false)
    public IRubyObject method__4$RUBY$get_date_and_time_component_values(ThreadContext context, IRubyObject self, IRubyObject model, IRubyObject transfer, Block block) {
        final Ruby runtime = context.getRuntime();
        IRubyObject nil = runtime.getNil();
        setPosition(context, 112);
        /* start_date_picker.date.nil? || end_date_picker.date.nil? */
        IRubyObject value = getCallSite(91).call(context, self, getCallSite(92).call(context, self, getCallSite(93).call(context, self, self)));
        // Works like Ruby's ||: the end picker is queried only when the start picker has a date.
        if (!value.isTrue()) {
            value = getCallSite(94).call(context, self, getCallSite(95).call(context, self, getCallSite(96).call(context, self, self)));
        }
        if (value.isTrue()) {
            return nil;
        }
        setPosition(context, 113);
        // time is string_to_time of the start combo's selected item; only its hour, min and sec
        // are used below.
        IRubyObject time = getCallSite(97).call(context, self, self, getCallSite(98).call(context, self, getCallSite(99).call(context, self, self)));
        setPosition(context, 114);
        // javaDate is the start picker's date; only its year, month and date are used below.
        IRubyObject javaDate = getCallSite(100).call(context, self, getCallSite(101).call(context, self, self));
        // 1900 is added to year and 1 to month before Time.local receives year, month, day, hour,
        // min and sec, so a picker month of 0 becomes month 1. Constant slot 1 caches Time.
        setPosition(context, 115);
        /* model.start_time = Time.local(year + 1900, month + 1, date, hour, min, sec) */
        RuntimeHelpers.doAttrAsgn(model, model != self ? getCallSite(102) : getCallSite(103), getCallSite(104).call(context, self, getConstant(context, "Time", 1), new IRubyObject[]{getCallSite(106).call(context, self, getCallSite(105).call(context, self, javaDate), runtime.newFixnum(1900)),
                getCallSite(106).call(context, self, getCallSite(107).call(context, self, javaDate), RubyFixnum.one(runtime)),
                getCallSite(108).call(context, self, javaDate), getCallSite(109).call(context, self, time), getCallSite(110).call(context, self, time), getCallSite(111).call(context, self, time)}), context, self);
        setPosition(context, 117);
        // Same steps for the end time, reusing the time and javaDate variables; constant slot 2
        // caches this Time lookup.
        time = getCallSite(112).call(context, self, self, getCallSite(113).call(context, self, getCallSite(114).call(context, self, self)));
        setPosition(context, 118);
        javaDate = getCallSite(115).call(context, self, getCallSite(116).call(context, self, self));
        setPosition(context, 119);
        /* model.end_time = Time.local(year + 1900, month + 1, date, hour, min, sec) */
        return RuntimeHelpers.doAttrAsgn(model, model != self ? getCallSite(117) : getCallSite(118), getCallSite(119).call(context, self, getConstant(context, "Time", 2), new IRubyObject[]{getCallSite(121).call(context, self, getCallSite(120).call(context, self, javaDate), runtime.newFixnum(1900)),
                getCallSite(121).call(context, self, getCallSite(122).call(context, self, javaDate), RubyFixnum.one(runtime)),
                getCallSite(123).call(context, self, javaDate), getCallSite(124).call(context, self, time), getCallSite(125).call(context, self, time), getCallSite(126).call(context, self, time)}), context, self);
    }

    /**
     * Array-argument entry: exactly two arguments are required before delegating.
     */
    public IRubyObject method__4$RUBY$get_date_and_time_component_values(ThreadContext context, IRubyObject self, IRubyObject[] _args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), _args, 2, 2);
        return method__4$RUBY$get_date_and_time_component_values(context, self, _args[0], _args[1], block);
    }

    /**
     * Array form of the class-definition entry; it accepts no arguments.
     */
    public IRubyObject defineTimelogEditView(ThreadContext context, IRubyObject self, IRubyObject[] _args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), _args, 0, 0);
        return defineTimelogEditView(context, self, block);
    }

    /**
     * Array form of the script entry; it accepts no arguments.
     */
    public IRubyObject __file__(ThreadContext context, IRubyObject self, IRubyObject[] _args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), _args, 0, 0);
        return __file__(context, self, block);
    }

    /**
     * Script load hook. preLoad and postLoad bracket the run, and postLoad runs on both the normal
     * and the failing path before the Throwable is rethrown unchanged.
     */
    public IRubyObject load(ThreadContext context, IRubyObject self, IRubyObject[] _args, Block block) {
        try {
            RuntimeHelpers.preLoad(context, new String[0]);
            IRubyObject result = __file__(context, self, _args, block);
            RuntimeHelpers.postLoad(context);
            return result;
        } catch (Throwable t) {
            RuntimeHelpers.postLoad(context);
            throw t;
        }
    }

    /**
     * Standalone launcher: it builds a new runtime with the program arguments as ARGV and runs the
     * script with the runtime's top-level self.
     */
    public static void main(String[] args) {
        timelog_edit_view script = new timelog_edit_view();
        RubyInstanceConfig config = new RubyInstanceConfig();
        config.setArgv(args);
        Ruby runtime = Ruby.newInstance(config);
        script.load(runtime.getCurrentContext(), runtime.getTopSelf(), IRubyObject.NULL_ARRAY, Block.NULL_BLOCK);
    }

    /**
     * The generic cast lets any Throwable pass Java's checked-exception rules undeclared. The
     * RuntimeException return type only lets callers write throw rethrow(e), since the method
     * always throws.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Lazy caches for the three block bodies; each stays null until its getter first runs.
     */
    private BlockBody updateBlockBody;
    private BlockBody startTimeMatchBlockBody;
    private BlockBody endTimeMatchBlockBody;
}
