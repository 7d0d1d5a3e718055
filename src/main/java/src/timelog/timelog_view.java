/*
 * Defines the Ruby class TimelogView, a subclass of TimelogBaseView, when run, and backs each of
 * its instance methods with a Java method of this script. Loading goes from main or load to
 * __file__, which requires two libraries, and then to the class body. The class body includes
 * Debuggery, binds view components to model fields through map and raw_mapping, declares signals
 * and document listeners, and registers the methods with RuntimeHelpers.def. At run time an
 * interval signal reaches process_interval_set, which checks model.interval_queue and hands off to
 * render_single_interval or render_mulitple_intervals. Both copy a start and an end time into the
 * model and call set_title, which fills the labels through format_time and then runs
 * time_field_visibility. Every method reaches Ruby through the shared call-site table, the symbol,
 * constant and fixnum caches and the byteStrings table, so their indices must stay in step.
 */
package src.timelog;

import java.util.Arrays;

import org.jruby.Ruby;
import org.jruby.RubyArray;
import org.jruby.RubyBoolean;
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
import org.jruby.runtime.ThreadContext;
import org.jruby.runtime.builtin.IRubyObject;
import org.jruby.util.ByteList;

public class timelog_view extends AbstractScript {

    /**
     * Text used by the class body and the methods, indexed 0 to 24. The static block fills every
     * slot before any instance exists, and getByteList hands the entries out by index. Moving an
     * entry means updating each getByteList caller that names its index.
     */
    private static final ByteList[] byteStrings = new ByteList[25];
    static {
        byteStrings[12] = ByteList.create("Error in on_first_update: ");
        byteStrings[5] = ByteList.create("log.selected_item");
        byteStrings[24] = ByteList.create("%I:%M %p");
        byteStrings[20] = ByteList.create(" Cannot have nil model times, called  ");
        byteStrings[8] = ByteList.create("end_time_combo_box.selected_item");
        byteStrings[3] = ByteList.create("category.model");
        byteStrings[19] = ByteList.create("] Cannot have nil model times in set_title. model: ");
        byteStrings[6] = ByteList.create("category.selected_item");
        byteStrings[11] = ByteList.create("category.editor.editor_component.document");
        byteStrings[15] = ByteList.create("[ src/timelog/timelog_view.rb:");
        byteStrings[16] = ByteList.create("] Cannot have a nil interval time.");
        byteStrings[17] = ByteList.create("Cannot have empty time values in Timelog view ");
        byteStrings[10] = ByteList.create("log.editor.editor_component.document");
        byteStrings[23] = ByteList.create("?");
        byteStrings[13] = ByteList.create("images/jb_clock_icon_16x16.png");
        byteStrings[14] = ByteList.create("Empty interval");
        byteStrings[0] = ByteList.create("timelog_base_view");
        byteStrings[7] = ByteList.create("billable.selected");
        byteStrings[22] = ByteList.create("What did you do from");
        byteStrings[9] = ByteList.create("log.selected_index");
        byteStrings[18] = ByteList.create(".");
        byteStrings[4] = ByteList.create("log_details.text");
        byteStrings[21] = ByteList.create("] Cannot have nil model times in set_title.");
        byteStrings[2] = ByteList.create("timelog.TimeLogForm");
        byteStrings[1] = ByteList.create("debuggery");
    }
    /**
     * Holds this script's own Class, which the constructor looks up by name. If that lookup fails,
     * construction ends through rethrow$.
     */
    private final Class __ruby__class;

    /**
     * Prepares everything the Ruby-facing methods read by index: the script file name, the
     * call-site table and the symbol, fixnum and constant caches. Any failure is rethrown
     * unchanged, checked exceptions included, so construction either yields a usable script or
     * fails outright.
     */
    public timelog_view() {
        super();
        try {
            __ruby__class = Class.forName("src.timelog.timelog_view");

            // This name matches the path that setPosition reports, so the file and the position
            // always agree.
            filename = "src/timelog/timelog_view.rb";

            // Slots 0 to 190. Every getCallSite(n) below reads the method name bound to n here, so
            // adding a call means growing this array and keeping the indices in step. Each
            // set*CallSite fills its slot in place, so every line writes into the same array.
            CallSite[] _callSites = new CallSite[191];
            setFunctionalCallSite(_callSites, 0, "require");
            setFunctionalCallSite(_callSites, 1, "require");
            setFunctionalCallSite(_callSites, 2, "include");
            setFunctionalCallSite(_callSites, 3, "Debuggery");
            setFunctionalCallSite(_callSites, 4, "set_java_class");
            setFunctionalCallSite(_callSites, 5, "raw_mapping");
            setFunctionalCallSite(_callSites, 6, "map");
            setFunctionalCallSite(_callSites, 7, "map");
            setFunctionalCallSite(_callSites, 8, "map");
            setFunctionalCallSite(_callSites, 9, "map");
            setFunctionalCallSite(_callSites, 10, "map");
            setFunctionalCallSite(_callSites, 11, "map");
            setFunctionalCallSite(_callSites, 12, "map");
            setFunctionalCallSite(_callSites, 13, "raw_mapping");
            setFunctionalCallSite(_callSites, 14, "define_signal");
            setFunctionalCallSite(_callSites, 15, "define_signal");
            setFunctionalCallSite(_callSites, 16, "define_signal");
            setFunctionalCallSite(_callSites, 17, "define_signal");
            setFunctionalCallSite(_callSites, 18, "define_signal");
            setFunctionalCallSite(_callSites, 19, "define_signal");
            setFunctionalCallSite(_callSites, 20, "add_listener");
            setFunctionalCallSite(_callSites, 21, "add_listener");
            // disable_handlers is the one block-taking call in on_first_update. Slots 23 to 26
            // walk from category to the document that receives it.
            setCallSite(_callSites, 22, "disable_handlers");
            setCallSite(_callSites, 23, "document");
            setCallSite(_callSites, 24, "editor_component");
            setCallSite(_callSites, 25, "editor");
            setVariableCallSite(_callSites, 26, "category");
            setCallSite(_callSites, 27, "error");
            setCallSite(_callSites, 28, "inspect");
            setCallSite(_callSites, 29, "error");
            setCallSite(_callSites, 30, "backtrace");
            setFunctionalCallSite(_callSites, 31, "raise");
            setFunctionalCallSite(_callSites, 32, "set_frame_icon");
            setVariableCallSite(_callSites, 33, "date_picker_panel");
            // Each component setter is bound twice, once as a plain site and once as a variable
            // site. Callers pick the variable site only when the receiver evaluates to self
            // itself, so both slots of a pair must name the same setter.
            setCallSite(_callSites, 34, "visible=");
            setVariableCallSite(_callSites, 35, "visible=");
            setVariableCallSite(_callSites, 36, "date_button");
            setCallSite(_callSites, 37, "visible=");
            setVariableCallSite(_callSites, 38, "visible=");
            setVariableCallSite(_callSites, 39, "log_details_panel");
            setCallSite(_callSites, 40, "animated=");
            setVariableCallSite(_callSites, 41, "animated=");
            setVariableCallSite(_callSites, 42, "log_details_panel");
            setCallSite(_callSites, 43, "collapsed=");
            setVariableCallSite(_callSites, 44, "collapsed=");
            setVariableCallSite(_callSites, 45, "log_details_panel");
            setCallSite(_callSites, 46, "animated=");
            setVariableCallSite(_callSites, 47, "animated=");
            setCallSite(_callSites, 48, "pack");
            setVariableCallSite(_callSites, 49, "enable_tab_navigation");
            setVariableCallSite(_callSites, 50, "set_on_top");
            setVariableCallSite(_callSites, 51, "move_to_center");
            setCallSite(_callSites, 52, "nil?");
            setCallSite(_callSites, 53, "interval_queue");
            setCallSite(_callSites, 54, "empty?");
            setCallSite(_callSites, 55, "interval_queue");
            setFunctionalCallSite(_callSites, 56, "raise");
            setCallSite(_callSites, 57, "==");
            setCallSite(_callSites, 58, "size");
            setCallSite(_callSites, 59, "interval_queue");
            setCallSite(_callSites, 60, "first");
            setCallSite(_callSites, 61, "first");
            setCallSite(_callSites, 62, "interval_queue");
            setCallSite(_callSites, 63, "last");
            setCallSite(_callSites, 64, "first");
            setCallSite(_callSites, 65, "interval_queue");
            setFunctionalCallSite(_callSites, 66, "render_single_interval");
            // This name must match, letter for letter, the name given to RuntimeHelpers.def for
            // render_mulitple_intervals, or the call will not resolve.
            setFunctionalCallSite(_callSites, 67, "render_mulitple_intervals");
            setVariableCallSite(_callSites, 68, "set_on_top");
            setCallSite(_callSites, 69, "remove_all_items");
            setVariableCallSite(_callSites, 70, "end_time_combo_box");
            setCallSite(_callSites, 71, "each");
            setCallSite(_callSites, 72, "interval_queue");
            setCallSite(_callSites, 73, "error");
            setCallSite(_callSites, 74, "nil?");
            setCallSite(_callSites, 75, "last");
            setFunctionalCallSite(_callSites, 76, "raise");
            setCallSite(_callSites, 77, "add_element");
            setCallSite(_callSites, 78, "model");
            setVariableCallSite(_callSites, 79, "end_time_combo_box");
            setFunctionalCallSite(_callSites, 80, "format_time");
            setCallSite(_callSites, 81, "last");
            setVariableCallSite(_callSites, 82, "end_time_combo_box");
            setCallSite(_callSites, 83, "selected_index=");
            setVariableCallSite(_callSites, 84, "selected_index=");
            setCallSite(_callSites, 85, "-");
            setCallSite(_callSites, 86, "item_count");
            setVariableCallSite(_callSites, 87, "end_time_combo_box");
            setFunctionalCallSite(_callSites, 88, "swap_in_new_combo_values");
            setCallSite(_callSites, 89, "first");
            setCallSite(_callSites, 90, "first");
            setCallSite(_callSites, 91, "interval_queue");
            setCallSite(_callSites, 92, "last");
            setCallSite(_callSites, 93, "last");
            setCallSite(_callSites, 94, "interval_queue");
            setCallSite(_callSites, 95, "start_time=");
            setCallSite(_callSites, 96, "end_time=");
            setCallSite(_callSites, 97, "nil?");
            setCallSite(_callSites, 98, "start_time");
            setCallSite(_callSites, 99, "nil?");
            setCallSite(_callSites, 100, "end_time");
            setFunctionalCallSite(_callSites, 101, "raise");
            setFunctionalCallSite(_callSites, 102, "set_title");
            setCallSite(_callSites, 103, "first");
            setCallSite(_callSites, 104, "first");
            setCallSite(_callSites, 105, "interval_queue");
            setCallSite(_callSites, 106, "last");
            setCallSite(_callSites, 107, "last");
            setCallSite(_callSites, 108, "interval_queue");
            setCallSite(_callSites, 109, "start_time=");
            setCallSite(_callSites, 110, "end_time=");
            setCallSite(_callSites, 111, "nil?");
            setCallSite(_callSites, 112, "start_time");
            setCallSite(_callSites, 113, "nil?");
            setCallSite(_callSites, 114, "end_time");
            setFunctionalCallSite(_callSites, 115, "raise");
            setFunctionalCallSite(_callSites, 116, "set_title");
            setCallSite(_callSites, 117, "nil?");
            setCallSite(_callSites, 118, "start_time");
            setCallSite(_callSites, 119, "nil?");
            setCallSite(_callSites, 120, "end_time");
            setCallSite(_callSites, 121, "error");
            setCallSite(_callSites, 122, "inspect");
            setCallSite(_callSites, 123, "nil?");
            setCallSite(_callSites, 124, "start_time");
            setCallSite(_callSites, 125, "nil?");
            setCallSite(_callSites, 126, "end_time");
            setCallSite(_callSites, 127, "info");
            setVariableCallSite(_callSites, 128, "caller_method_name");
            setCallSite(_callSites, 129, "nil?");
            setCallSite(_callSites, 130, "start_time");
            setCallSite(_callSites, 131, "nil?");
            setCallSite(_callSites, 132, "end_time");
            setFunctionalCallSite(_callSites, 133, "raise");
            setCallSite(_callSites, 134, "nil?");
            setCallSite(_callSites, 135, "interval_queue");
            setCallSite(_callSites, 136, "==");
            setCallSite(_callSites, 137, "size");
            setCallSite(_callSites, 138, "interval_queue");
            setVariableCallSite(_callSites, 139, "title1");
            setCallSite(_callSites, 140, "text=");
            setVariableCallSite(_callSites, 141, "text=");
            setVariableCallSite(_callSites, 142, "start_time_label");
            setCallSite(_callSites, 143, "text=");
            setVariableCallSite(_callSites, 144, "text=");
            setFunctionalCallSite(_callSites, 145, "format_time");
            setCallSite(_callSites, 146, "start_time");
            setVariableCallSite(_callSites, 147, "end_time_label");
            setCallSite(_callSites, 148, "text=");
            setVariableCallSite(_callSites, 149, "text=");
            setFunctionalCallSite(_callSites, 150, "format_time");
            setCallSite(_callSites, 151, "end_time");
            setFunctionalCallSite(_callSites, 152, "time_field_visibility");
            setVariableCallSite(_callSites, 153, "title1");
            setCallSite(_callSites, 154, "text=");
            setVariableCallSite(_callSites, 155, "text=");
            setVariableCallSite(_callSites, 156, "start_time_label");
            setCallSite(_callSites, 157, "text=");
            setVariableCallSite(_callSites, 158, "text=");
            setFunctionalCallSite(_callSites, 159, "format_time");
            setCallSite(_callSites, 160, "start_time");
            setFunctionalCallSite(_callSites, 161, "time_field_visibility");
            setCallSite(_callSites, 162, "downcase");
            setCallSite(_callSites, 163, "strftime");
            // Called on the class with no arguments. Every method defined after it in the class
            // body becomes private.
            setVariableCallSite(_callSites, 164, "private");
            setCallSite(_callSites, 165, "==");
            setVariableCallSite(_callSites, 166, "start_time_label");
            setCallSite(_callSites, 167, "visible=");
            setVariableCallSite(_callSites, 168, "visible=");
            setVariableCallSite(_callSites, 169, "start_time_combo_box");
            setCallSite(_callSites, 170, "visible=");
            setVariableCallSite(_callSites, 171, "visible=");
            setVariableCallSite(_callSites, 172, "start_time_label");
            setCallSite(_callSites, 173, "visible=");
            setVariableCallSite(_callSites, 174, "visible=");
            setVariableCallSite(_callSites, 175, "start_time_combo_box");
            setCallSite(_callSites, 176, "visible=");
            setVariableCallSite(_callSites, 177, "visible=");
            setCallSite(_callSites, 178, "==");
            setVariableCallSite(_callSites, 179, "end_time_label");
            setCallSite(_callSites, 180, "visible=");
            setVariableCallSite(_callSites, 181, "visible=");
            setVariableCallSite(_callSites, 182, "end_time_combo_box");
            setCallSite(_callSites, 183, "visible=");
            setVariableCallSite(_callSites, 184, "visible=");
            setVariableCallSite(_callSites, 185, "end_time_label");
            setCallSite(_callSites, 186, "visible=");
            setVariableCallSite(_callSites, 187, "visible=");
            setVariableCallSite(_callSites, 188, "end_time_combo_box");
            setCallSite(_callSites, 189, "visible=");
            setVariableCallSite(_callSites, 190, "visible=");

            // The table is published only once it is full. getCallSite reads from this field, so
            // no Ruby-facing method may run before this assignment.
            callSites = _callSites;
            // 79 slots cover getSymbol indices 0 to 78, the highest used here. A new symbol past
            // 78 needs a larger count.
            initSymbols(79);
            // Six slots, indices 0 to 5, hold the fixnums that are spliced into error messages.
            initFixnums(6);
            // Eleven slots, 0 to 10. Each getConstant call site has its own slot: TimelogBaseView
            // takes 0, HCS takes 1 to 3, Exception takes 4 and 7, and LOGGER takes the other five.
            initConstants(11);
        } catch (Throwable t) {
            // Passes the original Throwable on unwrapped, whatever its type.
            throw rethrow$(t);
        }
    }

    /**
     * Script body. It requires the libraries named in byteStrings 0 and 1, in that order, and then
     * evaluates the class body, which looks up TimelogBaseView and HCS as constants. It returns
     * whatever the class body returns.
     */
    @JRubyMethod(name = "__file__", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject __file__(ThreadContext context, IRubyObject self, Block block) {
        Ruby runtime = context.getRuntime();

        // Each step is preceded by setPosition, so an error raised in that step reports the
        // matching position in timelog_view.rb.
        setPosition(context, 0);
        getCallSite(0).call(context, self, self, runtime.newStringShared(getByteList(0)));
        setPosition(context, 1);
        getCallSite(1).call(context, self, self, runtime.newStringShared(getByteList(1)));
        setPosition(context, 4);
        return class_0$RUBY$TimelogView(context, self, Block.NULL_BLOCK);
    }

    /**
     * Opens or creates TimelogView and evaluates its body with the class as self. The steps run in
     * this order: the Debuggery include, set_java_class, the view-model mappings, the signals, the
     * listeners and the method definitions. The value returned is the result of the last def.
     */
    public IRubyObject class_0$RUBY$TimelogView(ThreadContext context, IRubyObject self, Block block) {
        Ruby runtime = context.getRuntime();
        IRubyObject nil = context.getRuntime().getNil();

        // prepareSuperClass checks that the constant found in slot 0 is a class before it becomes
        // the superclass.
        RubyClass superclass_0 = RuntimeHelpers.prepareSuperClass(runtime, getConstant(context, "TimelogBaseView", 0));
        RubyModule enclosingModule_0 = RuntimeHelpers.prepareClassNamespace(context, nil);
        // If TimelogView already exists in the enclosing module it is reopened; otherwise it is
        // created with superclass_0. Either way, the defs below redefine its methods in place.
        RubyClass __class__ = enclosingModule_0.defineOrGetClassUnder("TimelogView", superclass_0);
        // Pushes the class frame. The finally block pops it with postCompiledClass even when a
        // step throws, so the context never keeps a stale class frame.
        context.preCompiledClass(__class__, new String[0]);
        // Every local slot of the class body starts as nil before any statement runs.
        Arrays.fill(context.getCurrentScope().getValues(), nil);

        try {
            setPosition(context, 5);
            // If HCS is a module, Debuggery is read straight from its constants; otherwise the
            // Debuggery call site is sent to HCS. Either result is passed to include.
            getCallSite(2).call(context, __class__, __class__, RuntimeHelpers.checkIsModule(getConstant(context, "HCS", 1)) instanceof RubyModule ? ((RubyModule) getConstant(context, "HCS", 2)).fastGetConstantFrom("Debuggery") : getCallSite(3).call(context, __class__, getConstant(context, "HCS", 3)));
            setPosition(context, 7);
            // The name handed to set_java_class comes from byteStrings 2.
            getCallSite(4).call(context, __class__, __class__, runtime.newStringShared(getByteList(2)));
            setPosition(context, 9);
            context.pollThreadEvents();
            // raw_mapping receives the symbol set_previous_log_entries and nil as its second
            // argument.
            getCallSite(5).call(context, __class__, __class__, getSymbol(runtime, 0, "set_previous_log_entries"), nil);
            setPosition(context, 11);
            // Each map call takes one hash. view is a component path string, model or transfer is
            // a symbol key, using is one converter name or a two-entry array, and ignoring is a
            // symbol.
            getCallSite(6).call(context, __class__, __class__, RuntimeHelpers.constructHash(runtime, getSymbol(runtime, 1, "view"), runtime.newStringShared(getByteList(3)), getSymbol(runtime, 2, "model"), getSymbol(runtime, 3, "categories"), getSymbol(runtime, 4, "using"), getSymbol(runtime, 5, "populate_category_list")));
            setPosition(context, 13);
            context.pollThreadEvents();
            // using here is the two-entry array of nil and :default, and the field is :details.
            getCallSite(7).call(context, __class__, __class__, RuntimeHelpers.constructHash(runtime, getSymbol(runtime, 6, "view"), runtime.newStringShared(getByteList(4)), getSymbol(runtime, 7, "model"), getSymbol(runtime, 8, "details"), getSymbol(runtime, 9, "using"), RubyArray.newArrayNoCopy(runtime, RuntimeHelpers.constructObjectArray(nil, getSymbol(runtime, 10, "default")))));
            setPosition(context, 14);
            // The log and category mappings are built entry by entry because each carries a fourth
            // key, ignoring :item, on top of view, model and using.
            RubyHash logMapping = RubyHash.newHash(runtime);
            logMapping.fastASet(getSymbol(runtime, 11, "view"), runtime.newStringShared(getByteList(5)));
            logMapping.fastASet(getSymbol(runtime, 12, "model"), getSymbol(runtime, 13, "message"));
            logMapping.fastASet(getSymbol(runtime, 14, "using"), RubyArray.newArrayNoCopy(runtime, RuntimeHelpers.constructObjectArray(getSymbol(runtime, 15, "default"), getSymbol(runtime, 16, "get_current_log_text"))));
            logMapping.fastASet(getSymbol(runtime, 17, "ignoring"), getSymbol(runtime, 18, "item"));
            getCallSite(8).call(context, __class__, __class__, logMapping);
            setPosition(context, 15);
            RubyHash categoryMapping = RubyHash.newHash(runtime);
            categoryMapping.fastASet(getSymbol(runtime, 19, "view"), runtime.newStringShared(getByteList(6)));
            categoryMapping.fastASet(getSymbol(runtime, 20, "model"), getSymbol(runtime, 21, "selected_category"));
            // The first converter named here is to_category_selected_item, defined below, which
            // hands back its argument unchanged. The second is get_current_category_text.
            categoryMapping.fastASet(getSymbol(runtime, 22, "using"), RubyArray.newArrayNoCopy(runtime, RuntimeHelpers.constructObjectArray(getSymbol(runtime, 23, "to_category_selected_item"), getSymbol(runtime, 24, "get_current_category_text"))));
            categoryMapping.fastASet(getSymbol(runtime, 25, "ignoring"), getSymbol(runtime, 26, "item"));
            getCallSite(9).call(context, __class__, __class__, categoryMapping);
            setPosition(context, 16);
            // The billable checkbox path maps to :billable with no using entry.
            getCallSite(10).call(context, __class__, __class__, RuntimeHelpers.constructHash(runtime, getSymbol(runtime, 27, "view"), runtime.newStringShared(getByteList(7)), getSymbol(runtime, 28, "model"), getSymbol(runtime, 29, "billable")));
            setPosition(context, 17);
            // The end-time combo box is bound to :end_time_select through the pair time_to_string
            // and string_to_time.
            getCallSite(11).call(context, __class__, __class__, RuntimeHelpers.constructHash(runtime, getSymbol(runtime, 30, "view"), runtime.newStringShared(getByteList(8)), getSymbol(runtime, 31, "model"), getSymbol(runtime, 32, "end_time_select"), getSymbol(runtime, 33, "using"), RubyArray.newArrayNoCopy(runtime, RuntimeHelpers.constructObjectArray(getSymbol(runtime, 34, "time_to_string"), getSymbol(runtime, 35, "string_to_time")))));
            setPosition(context, 18);
            // This mapping uses a transfer key instead of a model key: the log list's selected
            // index goes to :log_index.
            getCallSite(12).call(context, __class__, __class__, RuntimeHelpers.constructHash(runtime, getSymbol(runtime, 36, "view"), runtime.newStringShared(getByteList(9)), getSymbol(runtime, 37, "transfer"), getSymbol(runtime, 38, "log_index")));
            setPosition(context, 20);
            // Each def passes a Ruby name, the Java method that runs it, the local variable names,
            // the arity, the required and optional counts, and the rest count (-1 means none).
            // FRAME_ONLY methods keep no heap scope for locals.
            RuntimeHelpers.def(context, __class__, this, "to_category_selected_item", "method__1$RUBY$to_category_selected_item", RuntimeHelpers.constructStringArray("category"), 1, 1, 0, -1, CallConfiguration.FRAME_ONLY);
            setPosition(context, 24);
            context.pollThreadEvents();
            // raw_mapping is declared for set_title with nil, in the same form as
            // set_previous_log_entries above.
            getCallSite(13).call(context, __class__, __class__, getSymbol(runtime, 39, "set_title"), nil);
            setPosition(context, 26);
            // Signal table. interval_update and process_interval_set_for_rendering both run
            // process_interval_set, so either signal re-renders the interval display; the other
            // four signals have their own handlers.
            getCallSite(14).call(context, __class__, __class__, RuntimeHelpers.constructHash(runtime, getSymbol(runtime, 40, "name"), getSymbol(runtime, 41, "interval_update"), getSymbol(runtime, 42, "handler"), getSymbol(runtime, 43, "process_interval_set")));
            setPosition(context, 27);
            getCallSite(15).call(context, __class__, __class__, RuntimeHelpers.constructHash(runtime, getSymbol(runtime, 44, "name"), getSymbol(runtime, 45, "add_to_queue"), getSymbol(runtime, 46, "handler"), getSymbol(runtime, 47, "add_to_queue")));
            setPosition(context, 28);
            getCallSite(16).call(context, __class__, __class__, RuntimeHelpers.constructHash(runtime, getSymbol(runtime, 48, "name"), getSymbol(runtime, 49, "process_interval_set_for_rendering"), getSymbol(runtime, 50, "handler"), getSymbol(runtime, 51, "process_interval_set")));
            setPosition(context, 29);
            // The creation-prompt signal runs show_category_prompt, a handler whose name differs
            // from the signal's name.
            getCallSite(17).call(context, __class__, __class__, RuntimeHelpers.constructHash(runtime, getSymbol(runtime, 52, "name"), getSymbol(runtime, 53, "show_category_creation_prompt"), getSymbol(runtime, 54, "handler"), getSymbol(runtime, 55, "show_category_prompt")));
            setPosition(context, 30);
            getCallSite(18).call(context, __class__, __class__, RuntimeHelpers.constructHash(runtime, getSymbol(runtime, 56, "name"), getSymbol(runtime, 57, "reload_configuration"), getSymbol(runtime, 58, "handler"), getSymbol(runtime, 59, "reload_configuration")));
            setPosition(context, 31);
            getCallSite(19).call(context, __class__, __class__, RuntimeHelpers.constructHash(runtime, getSymbol(runtime, 60, "name"), getSymbol(runtime, 61, "update_billable"), getSymbol(runtime, 62, "handler"), getSymbol(runtime, 63, "update_billable_value")));
            setPosition(context, 33);
            // Document listeners: the log editor's document under the key :log here, and the
            // category editor's document under :category below.
            getCallSite(20).call(context, __class__, __class__, RuntimeHelpers.constructHash(runtime, getSymbol(runtime, 64, "type"), getSymbol(runtime, 65, "document"), getSymbol(runtime, 66, "components"), RuntimeHelpers.constructHash(runtime, runtime.newStringShared(getByteList(10)), getSymbol(runtime, 67, "log"))));
            setPosition(context, 34);
            getCallSite(21).call(context, __class__, __class__, RuntimeHelpers.constructHash(runtime, getSymbol(runtime, 68, "type"), getSymbol(runtime, 69, "document"), getSymbol(runtime, 70, "components"), RuntimeHelpers.constructHash(runtime, runtime.newStringShared(getByteList(11)), getSymbol(runtime, 71, "category"))));
            setPosition(context, 36);
            // Gets a full scope because model, transfer and the rescued exception e live in scope
            // slots that the rescue handler reads back.
            RuntimeHelpers.def(context, __class__, this, "on_first_update", "method__2$RUBY$on_first_update", RuntimeHelpers.constructStringArray("model", "transfer", "e"), 2, 2, 0, -1, CallConfiguration.FRAME_AND_SCOPE);
            setPosition(context, 48);
            // The Ruby method load takes no arguments and is separate from the Java load that
            // starts the script.
            RuntimeHelpers.def(context, __class__, this, "load", "method__5$RUBY$load", new String[0], 0, 0, 0, -1, CallConfiguration.FRAME_ONLY);
            setPosition(context, 62);
            // Declares the locals start_time and end_time but gets only a dummy scope, because
            // model and transfer travel as Java parameters.
            RuntimeHelpers.def(context, __class__, this, "process_interval_set", "method__6$RUBY$process_interval_set", RuntimeHelpers.constructStringArray("model", "transfer", "start_time", "end_time"), 2, 2, 0, -1, CallConfiguration.FRAME_AND_DUMMY_SCOPE);
            setPosition(context, 75);
            // Gets a full scope because model is stored in scope slot 0 and read back from there
            // when the each call is built.
            RuntimeHelpers.def(context, __class__, this, "swap_in_new_combo_values", "method__7$RUBY$swap_in_new_combo_values", RuntimeHelpers.constructStringArray("model"), 1, 1, 0, -1, CallConfiguration.FRAME_AND_SCOPE);
            setPosition(context, 87);
            // The two render methods need only a frame. Their arguments stay Java parameters and
            // are passed straight on to set_title.
            RuntimeHelpers.def(context, __class__, this, "render_mulitple_intervals", "method__8$RUBY$render_mulitple_intervals", RuntimeHelpers.constructStringArray("model", "transfer"), 2, 2, 0, -1, CallConfiguration.FRAME_ONLY);
            setPosition(context, 94);
            RuntimeHelpers.def(context, __class__, this, "render_single_interval", "method__9$RUBY$render_single_interval", RuntimeHelpers.constructStringArray("model", "transfer"), 2, 2, 0, -1, CallConfiguration.FRAME_ONLY);
            setPosition(context, 100);
            RuntimeHelpers.def(context, __class__, this, "set_title", "method__10$RUBY$set_title", RuntimeHelpers.constructStringArray("model", "transfer"), 2, 2, 0, -1, CallConfiguration.FRAME_AND_DUMMY_SCOPE);
            setPosition(context, 121);
            // format_time is the last public method. Everything defined after the private call
            // below is private.
            RuntimeHelpers.def(context, __class__, this, "format_time", "method__11$RUBY$format_time", RuntimeHelpers.constructStringArray("time"), 1, 1, 0, -1, CallConfiguration.FRAME_ONLY);
            setPosition(context, 126);
            // private with no arguments, sent to the class, makes time_field_visibility private.
            getCallSite(164).call(context, __class__, __class__);
            setPosition(context, 127);
            // The value of the class body, and therefore of __file__, is the result of this last
            // def.
            return RuntimeHelpers.def(context, __class__, this, "time_field_visibility", "method__12$RUBY$time_field_visibility", RuntimeHelpers.constructStringArray("start_field", "end_field"), 2, 2, 0, -1, CallConfiguration.FRAME_ONLY);
        } finally {
            context.postCompiledClass();
        }
    }

    /**
     * Identity converter for the category mapping. It returns category exactly as given, nil
     * included.
     */
    @JRubyMethod(name = "to_category_selected_item", frame = true, required = 1, optional = 0, rest = false)
    public IRubyObject method__1$RUBY$to_category_selected_item(ThreadContext context, IRubyObject self, IRubyObject category, Block block) {
        setPosition(context, 21);
        return category;
    }

    /**
     * Array entry point. checkArgumentCount raises an ArgumentError unless exactly one argument is
     * given, and then the fixed-arity form runs.
     */
    public IRubyObject method__1$RUBY$to_category_selected_item(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 1, 1);
        return method__1$RUBY$to_category_selected_item(context, self, args[0], block);
    }

    /**
     * Clears every scope slot to nil, so e in slot 2 starts empty, then stores model and transfer
     * in slots 0 and 1 and runs the guarded body. It returns what that body returns.
     */
    @JRubyMethod(name = "on_first_update", frame = true, required = 2, optional = 0, rest = false)
    public IRubyObject method__2$RUBY$on_first_update(ThreadContext context, IRubyObject self, IRubyObject model, IRubyObject transfer, Block block) {
        IRubyObject nil = context.getRuntime().getNil();

        Arrays.fill(context.getCurrentScope().getValues(), nil);
        context.getCurrentScope().setValueZeroDepthZero(model);
        context.getCurrentScope().setValueOneDepthZero(transfer);
        setPosition(context, 37);
        return rescue_1$RUBY$__rescue___3(context, self, model, transfer, block);
    }

    /**
     * Guarded body of on_first_update. It sends disable_handlers to the category editor's document
     * with :document and a block that calls the superclass's on_first_update. An Exception goes to
     * rescue_line_41_4, which logs it and raises it again. The $! seen on entry is restored on
     * every exit.
     */
    public IRubyObject rescue_1$RUBY$__rescue___3(ThreadContext context, IRubyObject self, IRubyObject model, IRubyObject transfer, Block block) {
        Ruby runtime = context.getRuntime();

        // Snapshot of $! at entry, put back before returning or rethrowing, so callers never see
        // this method's error info.
        IRubyObject errorInfo = RuntimeHelpers.getErrorInfo(runtime);
        // a retry from the rescue handler re-runs the protected body
        while (true) {
            IRubyObject result;
            try {
                setPosition(context, 38);
                // The receiver chain runs category, editor, editor_component, document.
                // getClosure0 builds the block body once and reuses it.
                result = getCallSite(22).callIter(context, self, getCallSite(23).call(context, self, getCallSite(24).call(context, self, getCallSite(25).call(context, self, getCallSite(26).call(context, self, self)))), getSymbol(runtime, 72, "document"), RuntimeHelpers.createBlock(context, self, getClosure0(context)));
            } catch (JumpException.FlowControlException flowControl) {
                RuntimeHelpers.setErrorInfo(runtime, errorInfo);
                throw flowControl;
            } catch (Exception exception) {
                try {
                    setPosition(context, 41);
                    // Only exceptions that match Ruby's Exception, looked up in constant slot 4,
                    // are handled here; anything else is rethrown as it was caught.
                    if (!RuntimeHelpers.isJavaExceptionHandled(exception, RuntimeHelpers.constructObjectArray(getConstant(context, "Exception", 4)), runtime, context, self).isTrue()) {
                        throw exception;
                    }
                    // Sets $! to the caught exception, which the handler copies into e.
                    RuntimeHelpers.storeExceptionInErrorInfo(exception, context);
                    result = rescue_line_41_4(context, self, model, transfer, block);
                    // Reached only if the handler returns normally; $! is then cleared before the
                    // outer restore.
                    RuntimeHelpers.clearErrorInfo(context);
                } catch (JumpException.RetryJump rjExcptn) {
                    continue;
                } catch (JumpException.FlowControlException flowControl) {
                    RuntimeHelpers.setErrorInfo(runtime, errorInfo);
                    throw flowControl;
                }
            }
            // Normal exit puts back the $! seen on entry.
            RuntimeHelpers.setErrorInfo(runtime, errorInfo);
            return result;
        }
    }

    /**
     * Block handed to disable_handlers. callZSuper calls the superclass method of the same name
     * with the arguments that the enclosing on_first_update received, and passes no block.
     */
    public IRubyObject block_0$RUBY$__block__(ThreadContext context, IRubyObject self, IRubyObject doc) {
        Ruby runtime = context.getRuntime();

        // a redo re-runs the block body
        while (true) {
            try {
                setPosition(context, 39);
                return RuntimeHelpers.callZSuper(runtime, context, Block.NULL_BLOCK, self);
            } catch (JumpException.RedoJump rjExcptn) {
            }
        }
    }

    /**
     * Builds the block body on first use and caches it in closure0Body, and later calls reuse that
     * cached body. The body has arity -1, ZERO_ARGS and no parameter names.
     */
    private BlockBody getClosure0(ThreadContext context) {
        BlockBody body = closure0Body;
        if (body == null) {
            closure0Body = RuntimeHelpers.createCompiledBlockBody(context, this, "block_0$RUBY$__block__", -1, new String[0], false, BlockBody.ZERO_ARGS, false);
            body = closure0Body;
        }
        return body;
    }

    /**
     * Rescue handler of on_first_update. It copies $! into e, logs byteStrings 12 followed by
     * e.inspect, logs e.backtrace, and then raises e again, so the failure still reaches the
     * caller after both log lines.
     */
    public IRubyObject rescue_line_41_4(ThreadContext context, IRubyObject self, IRubyObject model, IRubyObject transfer, Block block) {
        Ruby runtime = context.getRuntime();
        IRubyObject nil = context.getRuntime().getNil();

        // e lives in scope slot 2. The reads below use the OrNil form, so an empty slot yields nil
        // instead of a Java null.
        context.getCurrentScope().setValueTwoDepthZero(RuntimeHelpers.getGlobalVariable(runtime, "$!"));
        setPosition(context, 42);
        // A new string is built on each call: byteStrings 12 followed by e.inspect converted to a
        // string, sent to LOGGER.error.
        getCallSite(27).call(context, self, getConstant(context, "LOGGER", 5), runtime.newString().append(runtime.newStringShared(getByteList(12))).append(getCallSite(28).call(context, self, context.getCurrentScope().getValueTwoDepthZeroOrNil(nil)).asString()));
        setPosition(context, 43);
        // The backtrace is logged as a second, separate error entry, through its own constant slot
        // for LOGGER.
        getCallSite(29).call(context, self, getConstant(context, "LOGGER", 6), getCallSite(30).call(context, self, context.getCurrentScope().getValueTwoDepthZeroOrNil(nil)));
        setPosition(context, 44);
        // raise is sent to self with e, so the exception that was just logged propagates.
        return getCallSite(31).call(context, self, self, context.getCurrentScope().getValueTwoDepthZeroOrNil(nil));
    }

    public IRubyObject method__2$RUBY$on_first_update(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 2, 2);
        return method__2$RUBY$on_first_update(context, self, args[0], args[1], block);
    }

    /**
     * Prepares the window before it is shown. It sets the clock icon, hides the date picker and
     * the date button, collapses the log details panel, packs the main component, and then runs
     * enable_tab_navigation, set_on_top and move_to_center. It returns move_to_center's result.
     */
    @JRubyMethod(name = "load", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__5$RUBY$load(ThreadContext context, IRubyObject self, Block block) {
        Ruby runtime = context.getRuntime();

        setPosition(context, 49);
        // The icon path comes from byteStrings 13.
        getCallSite(32).call(context, self, self, runtime.newStringShared(getByteList(13)));
        setPosition(context, 50);
        IRubyObject datePickerPanel = getCallSite(33).call(context, self, self);
        CallSite datePickerPanelVisibleSite = datePickerPanel != self ? getCallSite(34) : getCallSite(35);
        RubyBoolean datePickerPanelHidden = runtime.getFalse();
        context.pollThreadEvents();
        // doAttrAsgn sends visible= with false through the site chosen just above.
        RuntimeHelpers.doAttrAsgn(datePickerPanel, datePickerPanelVisibleSite, datePickerPanelHidden, context, self);
        setPosition(context, 51);
        IRubyObject dateButton = getCallSite(36).call(context, self, self);
        CallSite dateButtonVisibleSite = dateButton != self ? getCallSite(37) : getCallSite(38);
        RubyBoolean dateButtonHidden = runtime.getFalse();
        context.pollThreadEvents();
        RuntimeHelpers.doAttrAsgn(dateButton, dateButtonVisibleSite, dateButtonHidden, context, self);
        setPosition(context, 52);
        // The collapse sits between animated = false and animated = true. Reordering these three
        // steps would leave animation on during the collapse, or off afterwards.
        IRubyObject logDetailsPanelAnimationOff = getCallSite(39).call(context, self, self);
        CallSite animationOffSite = logDetailsPanelAnimationOff != self ? getCallSite(40) : getCallSite(41);
        RubyBoolean animationOff = runtime.getFalse();
        context.pollThreadEvents();
        RuntimeHelpers.doAttrAsgn(logDetailsPanelAnimationOff, animationOffSite, animationOff, context, self);
        setPosition(context, 53);
        IRubyObject logDetailsPanelCollapsing = getCallSite(42).call(context, self, self);
        CallSite collapsedSite = logDetailsPanelCollapsing != self ? getCallSite(43) : getCallSite(44);
        // collapsed is the only value set to true while animation is off.
        RubyBoolean collapsed = runtime.getTrue();
        context.pollThreadEvents();
        RuntimeHelpers.doAttrAsgn(logDetailsPanelCollapsing, collapsedSite, collapsed, context, self);
        setPosition(context, 54);
        IRubyObject logDetailsPanelAnimationOn = getCallSite(45).call(context, self, self);
        CallSite animationOnSite = logDetailsPanelAnimationOn != self ? getCallSite(46) : getCallSite(47);
        RubyBoolean animationOn = runtime.getTrue();
        context.pollThreadEvents();
        RuntimeHelpers.doAttrAsgn(logDetailsPanelAnimationOn, animationOnSite, animationOn, context, self);
        setPosition(context, 55);
        // pack goes to the @main_view_component instance variable. The three calls after it go to
        // self.
        getCallSite(48).call(context, self, RuntimeHelpers.getInstanceVariable(self, runtime, "@main_view_component"));
        setPosition(context, 57);
        getCallSite(49).call(context, self, self);
        setPosition(context, 58);
        getCallSite(50).call(context, self, self);
        setPosition(context, 59);
        return getCallSite(51).call(context, self, self);
    }

    public IRubyObject method__5$RUBY$load(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return method__5$RUBY$load(context, self, block);
    }

    /**
     * Handler for both interval signals. It raises Exception with "Empty interval" when
     * model.interval_queue is nil or empty; nil is tested first, so empty? is never sent to nil. A
     * queue of exactly one interval goes to render_single_interval and any larger one to
     * render_mulitple_intervals. set_on_top runs last on both paths, and its result is returned.
     */
    @JRubyMethod(name = "process_interval_set", frame = true, required = 2, optional = 0, rest = false)
    public IRubyObject method__6$RUBY$process_interval_set(ThreadContext context, IRubyObject self, IRubyObject model, IRubyObject transfer, Block block) {
        Ruby runtime = context.getRuntime();

        setPosition(context, 63);
        IRubyObject test_0 = getCallSite(52).call(context, self, getCallSite(53).call(context, self, model));
        boolean bool_1 = test_0.isTrue();
        if (!bool_1) {
            test_0 = getCallSite(54).call(context, self, getCallSite(55).call(context, self, model));
            bool_1 = test_0.isTrue();
        }
        if (bool_1) {
            // raise is given the Exception class from constant slot 7 and the message from
            // byteStrings 14.
            getCallSite(56).call(context, self, self, getConstant(context, "Exception", 7), runtime.newStringShared(getByteList(14)));
        }
        setPosition(context, 65);
        // Tests 1 == size with the fixnum as the receiver. A size of 1 is true; a size of 3 is
        // false and takes the else path.
        boolean bool_2 = getCallSite(57).call(context, self, RubyFixnum.one(runtime), getCallSite(58).call(context, self, getCallSite(59).call(context, self, model))).isTrue();
        if (bool_2) {
            setPosition(context, 66);
            getCallSite(60).call(context, self, getCallSite(61).call(context, self, getCallSite(62).call(context, self, model)));
            setPosition(context, 67);
            getCallSite(63).call(context, self, getCallSite(64).call(context, self, getCallSite(65).call(context, self, model)));
            setPosition(context, 68);
            // The single-interval path passes model and transfer on unchanged.
            getCallSite(66).call(context, self, self, model, transfer);
        } else {
            setPosition(context, 70);
            // Any queue size other than 1 reaches this call, because size 0 and nil were rejected
            // above.
            getCallSite(67).call(context, self, self, model, transfer);
        }
        setPosition(context, 72);
        // Runs after either render path, so the window is brought on top once the labels are set.
        return getCallSite(68).call(context, self, self);
    }

    public IRubyObject method__6$RUBY$process_interval_set(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 2, 2);
        return method__6$RUBY$process_interval_set(context, self, args[0], args[1], block);
    }

    /**
     * Refills the end-time combo box from model.interval_queue. It clears the box, adds
     * format_time of each interval's last element to the box's model, and then selects the last
     * entry. For example, three intervals give three items and selected_index 3 - 1 = 2. An
     * interval whose last element is nil raises inside the block, and the entries added before it
     * stay in the box.
     */
    @JRubyMethod(name = "swap_in_new_combo_values", frame = true, required = 1, optional = 0, rest = false)
    public IRubyObject method__7$RUBY$swap_in_new_combo_values(ThreadContext context, IRubyObject self, IRubyObject model, Block block) {
        Ruby runtime = context.getRuntime();
        IRubyObject nil = context.getRuntime().getNil();

        // model is stored in scope slot 0 and read back from there when the each call is built.
        Arrays.fill(context.getCurrentScope().getValues(), nil);
        context.getCurrentScope().setValueZeroDepthZero(model);
        setPosition(context, 76);
        // Clears the box before the loop, so entries from a previous queue never mix with the new
        // ones.
        getCallSite(69).call(context, self, getCallSite(70).call(context, self, self));
        setPosition(context, 78);
        // each runs the block from getClosure1 once per queue element, in queue order.
        getCallSite(71).callIter(context, self, getCallSite(72).call(context, self, context.getCurrentScope().getValueZeroDepthZeroOrNil(nil)), RuntimeHelpers.createBlock(context, self, getClosure1(context)));
        setPosition(context, 84);
        IRubyObject endTimeComboBox = getCallSite(82).call(context, self, self);
        CallSite selectedIndexSite = endTimeComboBox != self ? getCallSite(83) : getCallSite(84);
        // Selects item_count - 1, the entry added last, and returns the assigned index. With zero
        // items the index would be -1, but process_interval_set rejects empty queues before
        // reaching this method.
        return RuntimeHelpers.doAttrAsgn(endTimeComboBox, selectedIndexSite, getCallSite(85).call(context, self, getCallSite(86).call(context, self, getCallSite(87).call(context, self, self)), RubyFixnum.one(runtime)), context, self);
    }

    /**
     * Runs for each interval. It raises, with a message built from byteStrings 15, a cached fixnum
     * and byteStrings 16, when interval.last is nil; otherwise it appends
     * format_time(interval.last) through add_element. It returns add_element's result.
     */
    public IRubyObject block_1$RUBY$__block__(ThreadContext context, IRubyObject self, IRubyObject interval) {
        Ruby runtime = context.getRuntime();

        // a redo re-runs the block body
        while (true) {
            try {
                setPosition(context, 79);
                getCallSite(73).call(context, self, getConstant(context, "LOGGER", 8), runtime.newString().append(runtime.newStringShared(getByteList(15))).append(getFixnum(runtime, 0, 80).asString()).append(runtime.newStringShared(getByteList(16))));
                setPosition(context, 80);
                boolean bool_3 = getCallSite(74).call(context, self, getCallSite(75).call(context, self, interval)).isTrue();
                if (bool_3) {
                    // raise is sent to self with a plain string, so the error is a RuntimeError,
                    // not the Exception class used elsewhere.
                    getCallSite(76).call(context, self, self, runtime.newString().append(runtime.newStringShared(getByteList(15))).append(getFixnum(runtime, 1, 81).asString()).append(runtime.newStringShared(getByteList(16))));
                }
                setPosition(context, 81);
                // The receiver is end_time_combo_box.model, and the item is the formatted end
                // time, for example 10:30 am.
                return getCallSite(77).call(context, self, getCallSite(78).call(context, self, getCallSite(79).call(context, self, self)), getCallSite(80).call(context, self, self, getCallSite(81).call(context, self, interval)));
            } catch (JumpException.RedoJump rjExcptn) {
            }
        }
    }

    /**
     * Builds the block body on first use and caches it in closure1Body. It declares the single
     * parameter interval with arity 1.
     */
    private BlockBody getClosure1(ThreadContext context) {
        BlockBody body = closure1Body;
        if (body == null) {
            closure1Body = RuntimeHelpers.createCompiledBlockBody(context, this, "block_1$RUBY$__block__", 1, RuntimeHelpers.constructStringArray("interval"), false, BlockBody.ARRAY, true);
            body = closure1Body;
        }
        return body;
    }

    public IRubyObject method__7$RUBY$swap_in_new_combo_values(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 1, 1);
        return method__7$RUBY$swap_in_new_combo_values(context, self, args[0], block);
    }

    /**
     * Refills the end-time combo box, then sets model.start_time to the first interval's first
     * element and model.end_time to the last interval's last element. For example, [[a, b], [b,
     * c], [c, d]] gives a start of a and an end of d. If either value reads back nil it raises;
     * otherwise it calls set_title and returns that result.
     */
    @JRubyMethod(name = "render_mulitple_intervals", frame = true, required = 2, optional = 0, rest = false)
    public IRubyObject method__8$RUBY$render_mulitple_intervals(ThreadContext context, IRubyObject self, IRubyObject model, IRubyObject transfer, Block block) {
        Ruby runtime = context.getRuntime();
        IRubyObject nil = context.getRuntime().getNil();

        setPosition(context, 88);
        // Must run before the times are set, because set_title relies on this box for the end time
        // in the multiple-interval layout.
        getCallSite(88).call(context, self, self, model);
        setPosition(context, 89);
        // Both values are read into one array before either setter runs, as in a parallel
        // assignment; a missing entry reads as nil.
        RubyArray startAndEnd = RuntimeHelpers.ensureMultipleAssignableRubyArray(RubyArray.newArrayNoCopy(runtime, RuntimeHelpers.constructObjectArray(getCallSite(89).call(context, self, getCallSite(90).call(context, self, getCallSite(91).call(context, self, model))), getCallSite(92).call(context, self, getCallSite(93).call(context, self, getCallSite(94).call(context, self, model))))), runtime, true);
        // Entry 0, the start, goes to model through start_time=.
        RuntimeHelpers.doAttrAsgn(RuntimeHelpers.arrayEntryOrNil(startAndEnd, nil, 0), model, context, self, getCallSite(95));
        // Entry 1, the end, goes to model through end_time=.
        RuntimeHelpers.doAttrAsgn(RuntimeHelpers.arrayEntryOrNil(startAndEnd, nil, 1), model, context, self, getCallSite(96));
        setPosition(context, 90);
        IRubyObject test_0 = getCallSite(97).call(context, self, getCallSite(98).call(context, self, model));
        boolean bool_1 = test_0.isTrue();
        if (!bool_1) {
            test_0 = getCallSite(99).call(context, self, getCallSite(100).call(context, self, model));
            bool_1 = test_0.isTrue();
        }
        // The check reads the values back through the model's getters, so a setter that keeps nil
        // also triggers the raise.
        if (bool_1) {
            getCallSite(101).call(context, self, self, runtime.newString().append(runtime.newStringShared(getByteList(17))).append(getFixnum(runtime, 2, 91).asString()).append(runtime.newStringShared(getByteList(18))));
        }
        setPosition(context, 91);
        // model and transfer go on to set_title, which chooses the layout from the queue size.
        return getCallSite(102).call(context, self, self, model, transfer);
    }

    public IRubyObject method__8$RUBY$render_mulitple_intervals(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 2, 2);
        return method__8$RUBY$render_mulitple_intervals(context, self, args[0], args[1], block);
    }

    /**
     * Performs the same start and end assignment and nil check as the multiple-interval case. With
     * one interval, start is its first element and end is its last, so [[a, b]] gives a and b.
     * Instead of refilling the combo box it empties it, and then it calls set_title.
     */
    @JRubyMethod(name = "render_single_interval", frame = true, required = 2, optional = 0, rest = false)
    public IRubyObject method__9$RUBY$render_single_interval(ThreadContext context, IRubyObject self, IRubyObject model, IRubyObject transfer, Block block) {
        Ruby runtime = context.getRuntime();
        IRubyObject nil = context.getRuntime().getNil();

        setPosition(context, 95);
        RubyArray startAndEnd = RuntimeHelpers.ensureMultipleAssignableRubyArray(RubyArray.newArrayNoCopy(runtime, RuntimeHelpers.constructObjectArray(getCallSite(103).call(context, self, getCallSite(104).call(context, self, getCallSite(105).call(context, self, model))), getCallSite(106).call(context, self, getCallSite(107).call(context, self, getCallSite(108).call(context, self, model))))), runtime, true);
        // Entry 0 becomes model.start_time; with a single interval it is that interval's first
        // element.
        RuntimeHelpers.doAttrAsgn(RuntimeHelpers.arrayEntryOrNil(startAndEnd, nil, 0), model, context, self, getCallSite(109));
        RuntimeHelpers.doAttrAsgn(RuntimeHelpers.arrayEntryOrNil(startAndEnd, nil, 1), model, context, self, getCallSite(110));
        setPosition(context, 96);
        IRubyObject test_0 = getCallSite(111).call(context, self, getCallSite(112).call(context, self, model));
        boolean bool_4 = test_0.isTrue();
        if (!bool_4) {
            test_0 = getCallSite(113).call(context, self, getCallSite(114).call(context, self, model));
            bool_4 = test_0.isTrue();
        }
        if (bool_4) {
            // Uses the same message parts as render_mulitple_intervals, with a different cached
            // fixnum.
            getCallSite(115).call(context, self, self, runtime.newString().append(runtime.newStringShared(getByteList(17))).append(getFixnum(runtime, 3, 97).asString()).append(runtime.newStringShared(getByteList(18))));
        }
        getCallSite(69).call(context, self, getCallSite(70).call(context, self, self)); // end_time_combo_box.remove_all_items: no end time left selected from an earlier queue
        setPosition(context, 97);
        // Returns set_title's result, which is the last visible= value set by
        // time_field_visibility.
        return getCallSite(116).call(context, self, self, model, transfer);
    }

    public IRubyObject method__9$RUBY$render_single_interval(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 2, 2);
        return method__9$RUBY$render_single_interval(context, self, args[0], args[1], block);
    }

    /**
     * Guards, then fills the title and the time labels. The nil test on start_time or end_time
     * runs three times: the first logs an error with model.inspect, the second logs an info line
     * with caller_method_name, and the third raises. A nil time therefore produces both log lines
     * and then an error. A nil queue or a single interval shows both times in labels; any other
     * queue shows only the start label and leaves the end to the combo box.
     */
    @JRubyMethod(name = "set_title", frame = true, required = 2, optional = 0, rest = false)
    public IRubyObject method__10$RUBY$set_title(ThreadContext context, IRubyObject self, IRubyObject model, IRubyObject transfer, Block block) {
        Ruby runtime = context.getRuntime();

        setPosition(context, 101);
        IRubyObject test_0 = getCallSite(117).call(context, self, getCallSite(118).call(context, self, model));
        boolean bool_6 = test_0.isTrue();
        if (!bool_6) {
            test_0 = getCallSite(119).call(context, self, getCallSite(120).call(context, self, model));
            bool_6 = test_0.isTrue();
        }
        // The error line joins byteStrings 15, a cached fixnum, byteStrings 19 and model.inspect.
        if (bool_6) {
            getCallSite(121).call(context, self, getConstant(context, "LOGGER", 9), runtime.newString().append(runtime.newStringShared(getByteList(15))).append(getFixnum(runtime, 4, 102).asString()).append(runtime.newStringShared(getByteList(19))).append(getCallSite(122).call(context, self, model).asString()));
        }
        setPosition(context, 102);
        IRubyObject test_2 = getCallSite(123).call(context, self, getCallSite(124).call(context, self, model));
        boolean bool_7 = test_2.isTrue();
        if (!bool_7) {
            test_2 = getCallSite(125).call(context, self, getCallSite(126).call(context, self, model));
            bool_7 = test_2.isTrue();
        }
        if (bool_7) {
            // The info line joins byteStrings 20 and the result of caller_method_name.
            getCallSite(127).call(context, self, getConstant(context, "LOGGER", 10), runtime.newString().append(runtime.newStringShared(getByteList(20))).append(getCallSite(128).call(context, self, self).asString()));
        }
        setPosition(context, 103);
        IRubyObject test_3 = getCallSite(129).call(context, self, getCallSite(130).call(context, self, model));
        boolean bool_8 = test_3.isTrue();
        if (!bool_8) {
            test_3 = getCallSite(131).call(context, self, getCallSite(132).call(context, self, model));
            bool_8 = test_3.isTrue();
        }
        if (bool_8) {
            // The raise message joins byteStrings 15, a cached fixnum and byteStrings 21.
            getCallSite(133).call(context, self, self, runtime.newString().append(runtime.newStringShared(getByteList(15))).append(getFixnum(runtime, 5, 104).asString()).append(runtime.newStringShared(getByteList(21))));
        }
        setPosition(context, 105);
        // nil is tested first, so size is never sent to a nil queue, and a nil queue takes the
        // single-interval layout.
        IRubyObject test_4 = getCallSite(134).call(context, self, getCallSite(135).call(context, self, model));
        boolean bool_9 = test_4.isTrue();
        if (!bool_9) {
            test_4 = getCallSite(136).call(context, self, RubyFixnum.one(runtime), getCallSite(137).call(context, self, getCallSite(138).call(context, self, model)));
            bool_9 = test_4.isTrue();
        }
        if (bool_9) {
            setPosition(context, 106);
            IRubyObject titleLabel = getCallSite(139).call(context, self, self);
            CallSite titleTextSite = titleLabel != self ? getCallSite(140) : getCallSite(141);
            // Both layouts set the same title text, from byteStrings 22.
            RuntimeHelpers.doAttrAsgn(titleLabel, titleTextSite, runtime.newStringShared(getByteList(22)), context, self);
            setPosition(context, 109);
            IRubyObject startTimeLabel = getCallSite(142).call(context, self, self);
            CallSite startTimeTextSite = startTimeLabel != self ? getCallSite(143) : getCallSite(144);
            // A start time of 14:05 shows as 02:05 pm through format_time.
            RuntimeHelpers.doAttrAsgn(startTimeLabel, startTimeTextSite, runtime.newString().append(getCallSite(145).call(context, self, self, getCallSite(146).call(context, self, model)).asString()), context, self);
            setPosition(context, 110);
            IRubyObject endTimeLabel = getCallSite(147).call(context, self, self);
            CallSite endTimeTextSite = endTimeLabel != self ? getCallSite(148) : getCallSite(149);
            // The end label gets a trailing ? from byteStrings 23, for example 02:35 pm?.
            RuntimeHelpers.doAttrAsgn(endTimeLabel, endTimeTextSite, runtime.newString().append(getCallSite(150).call(context, self, self, getCallSite(151).call(context, self, model)).asString()).append(runtime.newStringShared(getByteList(23))), context, self);
            setPosition(context, 112);
            // Both times are shown as labels, and both combo boxes are hidden.
            return getCallSite(152).call(context, self, self, getSymbol(runtime, 73, "label"), getSymbol(runtime, 74, "label"));
        }
        setPosition(context, 114);
        IRubyObject titleLabel = getCallSite(153).call(context, self, self);
        CallSite titleTextSite = titleLabel != self ? getCallSite(154) : getCallSite(155);
        RuntimeHelpers.doAttrAsgn(titleLabel, titleTextSite, runtime.newStringShared(getByteList(22)), context, self);
        setPosition(context, 115);
        IRubyObject startTimeLabel = getCallSite(156).call(context, self, self);
        CallSite startTimeTextSite = startTimeLabel != self ? getCallSite(157) : getCallSite(158);
        // Only the start label is filled on this path.
        RuntimeHelpers.doAttrAsgn(startTimeLabel, startTimeTextSite, runtime.newString().append(getCallSite(159).call(context, self, self, getCallSite(160).call(context, self, model)).asString()), context, self);
        setPosition(context, 117);
        // Shows the start as a label and the end as the combo box filled earlier by
        // swap_in_new_combo_values.
        return getCallSite(161).call(context, self, self, getSymbol(runtime, 75, "label"), getSymbol(runtime, 76, "combo_box"));
    }

    public IRubyObject method__10$RUBY$set_title(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 2, 2);
        return method__10$RUBY$set_title(context, self, args[0], args[1], block);
    }

    /**
     * Formats with strftime using byteStrings 24 and then downcases the result. A time of 14:05
     * gives 02:05 PM, which is returned as 02:05 pm. Hours run from 01 to 12, zero-padded.
     */
    @JRubyMethod(name = "format_time", frame = true, required = 1, optional = 0, rest = false)
    public IRubyObject method__11$RUBY$format_time(ThreadContext context, IRubyObject self, IRubyObject time, Block block) {
        Ruby runtime = context.getRuntime();

        setPosition(context, 123);
        return getCallSite(162).call(context, self, getCallSite(163).call(context, self, time, runtime.newStringShared(getByteList(24))));
    }

    public IRubyObject method__11$RUBY$format_time(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 1, 1);
        return method__11$RUBY$format_time(context, self, args[0], block);
    }

    /**
     * For each of start and end, shows one of the label and the combo box and hides the other.
     * :label shows the label and hides the combo box; any other value does the reverse. For
     * example, (:label, :combo_box) shows start_time_label and end_time_combo_box. It returns the
     * last visible= value assigned.
     */
    @JRubyMethod(name = "time_field_visibility", frame = true, required = 2, optional = 0, rest = false)
    public IRubyObject method__12$RUBY$time_field_visibility(ThreadContext context, IRubyObject self, IRubyObject start_field, IRubyObject end_field, Block block) {
        Ruby runtime = context.getRuntime();

        setPosition(context, 128);
        // Tests :label == start_field with the symbol as the receiver. Any value that is not
        // equal, nil included, takes the else branch.
        boolean bool_8 = getCallSite(165).call(context, self, getSymbol(runtime, 77, "label"), start_field).isTrue();
        if (bool_8) {
            setPosition(context, 129);
            IRubyObject startTimeLabel = getCallSite(166).call(context, self, self);
            CallSite labelVisibleSite = startTimeLabel != self ? getCallSite(167) : getCallSite(168);
            RubyBoolean visible = runtime.getTrue();
            // pollThreadEvents before each assignment lets pending thread events, such as a raise
            // or kill from another thread, take effect at this point.
            context.pollThreadEvents();
            RuntimeHelpers.doAttrAsgn(startTimeLabel, labelVisibleSite, visible, context, self);
            setPosition(context, 130);
            IRubyObject startTimeComboBox = getCallSite(169).call(context, self, self);
            CallSite comboBoxVisibleSite = startTimeComboBox != self ? getCallSite(170) : getCallSite(171);
            RubyBoolean hidden = runtime.getFalse();
            context.pollThreadEvents();
            RuntimeHelpers.doAttrAsgn(startTimeComboBox, comboBoxVisibleSite, hidden, context, self);
        } else {
            setPosition(context, 132);
            IRubyObject startTimeLabel = getCallSite(172).call(context, self, self);
            CallSite labelVisibleSite = startTimeLabel != self ? getCallSite(173) : getCallSite(174);
            RubyBoolean hidden = runtime.getFalse();
            context.pollThreadEvents();
            RuntimeHelpers.doAttrAsgn(startTimeLabel, labelVisibleSite, hidden, context, self);
            setPosition(context, 133);
            IRubyObject startTimeComboBox = getCallSite(175).call(context, self, self);
            CallSite comboBoxVisibleSite = startTimeComboBox != self ? getCallSite(176) : getCallSite(177);
            RubyBoolean visible = runtime.getTrue();
            context.pollThreadEvents();
            RuntimeHelpers.doAttrAsgn(startTimeComboBox, comboBoxVisibleSite, visible, context, self);
        }
        setPosition(context, 136);
        // The same test for the end pair, independent of the start result.
        boolean bool_9 = getCallSite(178).call(context, self, getSymbol(runtime, 78, "label"), end_field).isTrue();
        if (bool_9) {
            setPosition(context, 137);
            IRubyObject endTimeLabel = getCallSite(179).call(context, self, self);
            CallSite labelVisibleSite = endTimeLabel != self ? getCallSite(180) : getCallSite(181);
            RubyBoolean visible = runtime.getTrue();
            context.pollThreadEvents();
            RuntimeHelpers.doAttrAsgn(endTimeLabel, labelVisibleSite, visible, context, self);
            setPosition(context, 138);
            IRubyObject endTimeComboBox = getCallSite(182).call(context, self, self);
            CallSite comboBoxVisibleSite = endTimeComboBox != self ? getCallSite(183) : getCallSite(184);
            RubyBoolean hidden = runtime.getFalse();
            context.pollThreadEvents();
            // Label path for the end: it returns false, the value assigned to the combo box.
            return RuntimeHelpers.doAttrAsgn(endTimeComboBox, comboBoxVisibleSite, hidden, context, self);
        }
        setPosition(context, 140);
        IRubyObject endTimeLabel = getCallSite(185).call(context, self, self);
        CallSite labelVisibleSite = endTimeLabel != self ? getCallSite(186) : getCallSite(187);
        RubyBoolean hidden = runtime.getFalse();
        context.pollThreadEvents();
        RuntimeHelpers.doAttrAsgn(endTimeLabel, labelVisibleSite, hidden, context, self);
        setPosition(context, 141);
        IRubyObject endTimeComboBox = getCallSite(188).call(context, self, self);
        CallSite comboBoxVisibleSite = endTimeComboBox != self ? getCallSite(189) : getCallSite(190);
        RubyBoolean visible = runtime.getTrue();
        context.pollThreadEvents();
        // Combo-box path for the end: it returns true, the value just assigned.
        return RuntimeHelpers.doAttrAsgn(endTimeComboBox, comboBoxVisibleSite, visible, context, self);
    }

    public IRubyObject method__12$RUBY$time_field_visibility(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 2, 2);
        return method__12$RUBY$time_field_visibility(context, self, args[0], args[1], block);
    }

    /**
     * Array entry point for the class body. It accepts no arguments and raises an ArgumentError
     * otherwise.
     */
    public IRubyObject class_0$RUBY$TimelogView(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return class_0$RUBY$TimelogView(context, self, block);
    }

    /**
     * Array entry point for the script body. It accepts no arguments and raises an ArgumentError
     * otherwise.
     */
    public IRubyObject __file__(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return __file__(context, self, block);
    }

    /**
     * Entry point used by main. preLoad opens a top-level scope with no variable names, __file__
     * runs the script, and postLoad in finally undoes that setup whether or not the script throws.
     */
    public IRubyObject load(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        String[] varNames = {};
        try {
            RuntimeHelpers.preLoad(context, varNames);
            return __file__(context, self, args, block);
        } finally {
            RuntimeHelpers.postLoad(context);
        }
    }

    /**
     * Block bodies cached by getClosure0 and getClosure1. Each stays null until its first use.
     */
    private BlockBody closure0Body;
    private BlockBody closure1Body;

    /**
     * Runs the script standalone. It builds a new Ruby runtime with the command-line arguments as
     * ARGV, then calls load on the runtime's top self with no arguments and no block.
     */
    public static void main(String[] args) {
        timelog_view script = new timelog_view();
        RubyInstanceConfig config = new RubyInstanceConfig();
        config.setArgv(args);
        // A separate runtime per call, so nothing is shared with any other runtime in the process.
        Ruby runtime = Ruby.newInstance(config);
        ThreadContext context = runtime.getCurrentContext();
        IRubyObject self = runtime.getTopSelf();
        script.load(context, self, IRubyObject.NULL_ARRAY, Block.NULL_BLOCK);
    }

    /**
     * Records this file and the given position in the thread context, so Ruby backtraces and
     * warnings point into timelog_view.rb.
     */
    private static void setPosition(ThreadContext context, int position) {
        context.setFileAndLine("src/timelog/timelog_view.rb", position);
    }

    /**
     * Returns the byteStrings entry at this index. Indices outside 0 to 24 throw
     * ArrayIndexOutOfBoundsException.
     */
    private static final ByteList getByteList(int index) {
        return byteStrings[index];
    }

    /**
     * Throws t unchanged. The unchecked cast to T lets a checked Throwable escape without a throws
     * clause, and the RuntimeException return type lets callers write throw rethrow$(t). It never
     * returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable t) throws T {
        throw (T) t;
    }
}
