/*
 * Loading this into a JRuby runtime defines three Ruby classes: ReportTreeTableModel, a tree-table
 * model that keeps four cell values per node in a hash; UserCanceledError; and ReportView, a view
 * tied to report.ReportForm. Control runs main or load, then __file__, which imports Java classes,
 * requires busy_painter_ui and runs each class body. Each body's def calls attach the Java bodies
 * below as Ruby methods. ReportView#load must run before to_table, because it installs the model,
 * keeps its setValueAt as @set_value_at and builds the @report_panel_wrapper that the spinner
 * handlers read.
 */
package src.report;

import java.util.Arrays;

import org.jruby.Ruby;
import org.jruby.RubyArray;
import org.jruby.RubyBoolean;
import org.jruby.RubyClass;
import org.jruby.RubyFixnum;
import org.jruby.RubyInstanceConfig;
import org.jruby.RubyModule;
import org.jruby.RubySymbol;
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
 * Holds the indexed caches and the Java bodies for every Ruby method and block the script defines.
 * Blocks read their enclosing method's locals through the captured DynamicScope, so scope slot
 * numbers and parameter-name arrays must stay in step.
 */
public class report_view extends AbstractScript {
    private final Class scriptClass;
    /**
     * These six fields each cache one block body, built on first use by the matching
     * get...BlockBody method and reused afterwards: the row default, to_table's row loop, the lock
     * block, the unlock block, add_logs's loop and add_sub_categories's loop.
     */
    private BlockBody rowDefaultBlockBody;
    private BlockBody addRowBlockBody;
    private BlockBody lockLayerBlockBody;
    private BlockBody unlockLayerBlockBody;
    private BlockBody addLogBlockBody;
    private BlockBody addSubCategoryBlockBody;
    /**
     * String constants read through getByteList; the static block fills all 31 slots, 0 through
     * 30, each exactly once, though not in index order.
     */
    private static final ByteList[] byteLists = new ByteList[31];
    
    static {
        // Slots 0 to 8 name the Java classes passed to include_class, 9 is the required library,
        // 10 to 15 are the default row and column titles, 16 and 17 are export labels, and the
        // rest are view paths, formats and messages used by ReportView methods.
        byteLists[14] = ByteList.create("Time");
        byteLists[2] = ByteList.create("javax.swing.table.TableColumn");
        byteLists[6] = ByteList.create("org.jdesktop.jxlayer.JXLayer");
        byteLists[29] = ByteList.create("%0.2f");
        byteLists[13] = ByteList.create("Date");
        byteLists[22] = ByteList.create("java.awt.image.BufferedImageOp");
        byteLists[5] = ByteList.create("javax.swing.SwingUtilities");
        byteLists[18] = ByteList.create("report.ReportForm");
        byteLists[3] = ByteList.create("javax.swing.table.DefaultTableCellRenderer");
        byteLists[19] = ByteList.create("report_table.tree_selection_model");
        byteLists[27] = ByteList.create("User canceled export file choice.");
        byteLists[16] = ByteList.create("CSV");
        byteLists[1] = ByteList.create("org.jdesktop.swingx.treetable.DefaultTreeTableModel");
        byteLists[15] = ByteList.create("Billable");
        byteLists[20] = ByteList.create("export_type_combo_box.selected_item");
        byteLists[24] = ByteList.create("root node");
        byteLists[7] = ByteList.create("org.jdesktop.jxlayer.plaf.effect.BufferedImageOpEffect");
        byteLists[30] = ByteList.create("yes");
        byteLists[17] = ByteList.create("XML");
        byteLists[10] = ByteList.create("Name");
        byteLists[28] = ByteList.create("%B %d, %Y");
        byteLists[12] = ByteList.create("Log");
        byteLists[21] = ByteList.create("images/jb_clock_icon_16x16.png");
        byteLists[8] = ByteList.create("com.jhlabs.image.BlurFilter");
        byteLists[25] = ByteList.create("Position");
        byteLists[9] = ByteList.create("busy_painter_ui");
        byteLists[26] = ByteList.create(".");
        byteLists[23] = ByteList.create("setValueAt");
        byteLists[4] = ByteList.create("org.jruby.javasupport.JavaUtil");
        byteLists[11] = ByteList.create("");
        byteLists[0] = ByteList.create("org.jdesktop.swingx.treetable.DefaultMutableTreeTableNode");
    }
    
    /**
     * Fills the call-site table and sizes the symbol, fixnum and constant caches. Each size (201,
     * 40, 7 and 33) is one more than the highest index passed to getCallSite, getSymbol, getFixnum
     * or getConstant, so a new call needs a new slot and a larger size.
     */
    public report_view() {
        try {
            // Class.forName declares a checked exception, which is why the whole body sits in a
            // try that ends in rethrow.
            this.scriptClass = Class.forName("src.report.report_view");
            // filename is the script name attached to positions, the same name setPosition writes
            // into the thread context.
            this.filename = "src/report/report_view.rb";
            CallSite[] callSites = new CallSite[201];
            // Functional sites serve receiverless calls with arguments such as include_class,
            // variable sites serve bare receiverless names such as report_panel, and plain sites
            // serve calls with an explicit receiver; each slot number matches one getCallSite use
            // below.
            setFunctionalCallSite(callSites, 0, "include_class");
            setFunctionalCallSite(callSites, 1, "include_class");
            setFunctionalCallSite(callSites, 2, "include_class");
            setFunctionalCallSite(callSites, 3, "include_class");
            setFunctionalCallSite(callSites, 4, "include_class");
            setFunctionalCallSite(callSites, 5, "include_class");
            setFunctionalCallSite(callSites, 6, "include_class");
            setFunctionalCallSite(callSites, 7, "include_class");
            setFunctionalCallSite(callSites, 8, "include_class");
            // Slot 9 is the require call that __file__ makes after the nine include_class calls.
            setFunctionalCallSite(callSites, 9, "require");
            setCallSite(callSites, 10, "new");
            setCallSite(callSites, 11, "[]=");
            // Slots 11 and 12 form a pair for one []= call: doAttrAsgn takes the plain site when
            // the receiver is another object and the variable site when it is self, as Ruby lets
            // attribute assignment on self reach private setters. Later pairs such as 18/19, 42/43
            // and 74/75 follow the same pattern.
            setVariableCallSite(callSites, 12, "[]=");
            setCallSite(callSites, 13, "size");
            setCallSite(callSites, 14, "[]");
            setCallSite(callSites, 15, "[]");
            setCallSite(callSites, 16, "[]");
            setCallSite(callSites, 17, "[]");
            setCallSite(callSites, 18, "[]=");
            setVariableCallSite(callSites, 19, "[]=");
            setFunctionalCallSite(callSites, 20, "set_java_class");
            setFunctionalCallSite(callSites, 21, "map");
            setFunctionalCallSite(callSites, 22, "map");
            setFunctionalCallSite(callSites, 23, "nest");
            setFunctionalCallSite(callSites, 24, "raw_mapping");
            setFunctionalCallSite(callSites, 25, "raw_mapping");
            setFunctionalCallSite(callSites, 26, "define_signal");
            setFunctionalCallSite(callSites, 27, "set_frame_icon");
            setCallSite(callSites, 28, "remove");
            setVariableCallSite(callSites, 29, "report_panel");
            setVariableCallSite(callSites, 30, "report_scroll_pane");
            setCallSite(callSites, 31, "new");
            setCallSite(callSites, 32, "to_java");
            setCallSite(callSites, 33, "new");
            setCallSite(callSites, 34, "new");
            setVariableCallSite(callSites, 35, "report_scroll_pane");
            setCallSite(callSites, 36, "new");
            setCallSite(callSites, 37, "add");
            setVariableCallSite(callSites, 38, "report_panel");
            setCallSite(callSites, 39, "validate");
            setVariableCallSite(callSites, 40, "report_panel");
            setVariableCallSite(callSites, 41, "report_table");
            setCallSite(callSites, 42, "tree_table_model=");
            setVariableCallSite(callSites, 43, "tree_table_model=");
            setCallSite(callSites, 44, "new");
            setCallSite(callSites, 45, "method");
            setCallSite(callSites, 46, "tree_table_model");
            setVariableCallSite(callSites, 47, "report_table");
            setVariableCallSite(callSites, 48, "move_to_center");
            setCallSite(callSites, 49, "remove_all");
            setVariableCallSite(callSites, 50, "filter_wrapper_panel");
            setCallSite(callSites, 51, "add");
            setVariableCallSite(callSites, 52, "filter_wrapper_panel");
            setCallSite(callSites, 53, "filter_selection_panel=");
            setVariableCallSite(callSites, 54, "filter_selection_panel=");
            setCallSite(callSites, 55, "new");
            setCallSite(callSites, 56, "set_root");
            setCallSite(callSites, 57, "tree_table_model");
            setVariableCallSite(callSites, 58, "report_table");
            setCallSite(callSites, 59, "each");
            setCallSite(callSites, 60, "reverse");
            setCallSite(callSites, 61, "report_data");
            setFunctionalCallSite(callSites, 62, "add_sub_categories");
            setVariableCallSite(callSites, 63, "set_column_widths");
            setCallSite(callSites, 64, "validate");
            setVariableCallSite(callSites, 65, "report_scroll_pane");
            setCallSite(callSites, 66, "nil?");
            setCallSite(callSites, 67, "selection_path");
            setCallSite(callSites, 68, "user_object");
            setCallSite(callSites, 69, "last_path_component");
            setCallSite(callSites, 70, "selection_path");
            setFunctionalCallSite(callSites, 71, "define_signal");
            setFunctionalCallSite(callSites, 72, "on_edt");
            setCallSite(callSites, 73, "ui");
            setCallSite(callSites, 74, "locked=");
            setVariableCallSite(callSites, 75, "locked=");
            setFunctionalCallSite(callSites, 76, "define_signal");
            setFunctionalCallSite(callSites, 77, "on_edt");
            setCallSite(callSites, 78, "ui");
            setCallSite(callSites, 79, "locked=");
            setVariableCallSite(callSites, 80, "locked=");
            setFunctionalCallSite(callSites, 81, "define_signal");
            setCallSite(callSites, 82, "new");
            setCallSite(callSites, 83, "new");
            setFunctionalCallSite(callSites, 84, "Position");
            setVariableCallSite(callSites, 85, "x");
            setVariableCallSite(callSites, 86, "y");
            setVariableCallSite(callSites, 87, "width");
            setVariableCallSite(callSites, 88, "height");
            // Slots 89 to 138 serve prompt_user_for_export_path. Each Java::javax.swing and
            // Java::java.io lookup there has its own cached site for each branch of its module
            // check, hence the many repeated names.
            setCallSite(callSites, 89, "new");
            setCallSite(callSites, 90, "swing");
            setCallSite(callSites, 91, "javax");
            setCallSite(callSites, 92, "swing");
            setCallSite(callSites, 93, "javax");
            setFunctionalCallSite(callSites, 94, "JFileChooser");
            setCallSite(callSites, 95, "swing");
            setCallSite(callSites, 96, "javax");
            setCallSite(callSites, 97, "selected_file=");
            setVariableCallSite(callSites, 98, "selected_file=");
            setCallSite(callSites, 99, "new");
            setCallSite(callSites, 100, "io");
            setCallSite(callSites, 101, "java");
            setCallSite(callSites, 102, "io");
            setCallSite(callSites, 103, "java");
            setFunctionalCallSite(callSites, 104, "File");
            setCallSite(callSites, 105, "io");
            setCallSite(callSites, 106, "java");
            setCallSite(callSites, 107, "default_export_file");
            setCallSite(callSites, 108, "[]");
            setCallSite(callSites, 109, "show_save_dialog");
            setCallSite(callSites, 110, "==");
            setCallSite(callSites, 111, "swing");
            setCallSite(callSites, 112, "javax");
            setCallSite(callSites, 113, "swing");
            setCallSite(callSites, 114, "javax");
            setFunctionalCallSite(callSites, 115, "JFileChooser");
            setCallSite(callSites, 116, "swing");
            setCallSite(callSites, 117, "javax");
            setCallSite(callSites, 118, "swing");
            setCallSite(callSites, 119, "javax");
            setCallSite(callSites, 120, "swing");
            setCallSite(callSites, 121, "javax");
            setFunctionalCallSite(callSites, 122, "JFileChooser");
            setCallSite(callSites, 123, "swing");
            setCallSite(callSites, 124, "javax");
            setFunctionalCallSite(callSites, 125, "APPROVE_OPTION");
            setCallSite(callSites, 126, "swing");
            setCallSite(callSites, 127, "javax");
            setCallSite(callSites, 128, "swing");
            setCallSite(callSites, 129, "javax");
            setFunctionalCallSite(callSites, 130, "JFileChooser");
            setCallSite(callSites, 131, "swing");
            setCallSite(callSites, 132, "javax");
            setCallSite(callSites, 133, "[]=");
            setVariableCallSite(callSites, 134, "[]=");
            setCallSite(callSites, 135, "absolute_path");
            setCallSite(callSites, 136, "selected_file");
            setFunctionalCallSite(callSites, 137, "raise");
            setCallSite(callSites, 138, "new");
            // Slot 139 is the bare private call in the ReportView body; the helpers defined after
            // it use slots 140 to 200.
            setVariableCallSite(callSites, 139, "private");
            setCallSite(callSites, 140, "each");
            setCallSite(callSites, 141, "reverse");
            setCallSite(callSites, 142, "new");
            setCallSite(callSites, 143, "<");
            setCallSite(callSites, 144, "size");
            setCallSite(callSites, 145, "children");
            setCallSite(callSites, 146, "user_object=");
            setVariableCallSite(callSites, 147, "user_object=");
            setCallSite(callSites, 148, "database_id");
            setCallSite(callSites, 149, "insert_node_into");
            setCallSite(callSites, 150, "tree_table_model");
            setVariableCallSite(callSites, 151, "report_table");
            setCallSite(callSites, 152, "call");
            setCallSite(callSites, 153, "log");
            setCallSite(callSites, 154, "call");
            setCallSite(callSites, 155, "strftime");
            setCallSite(callSites, 156, "date");
            setCallSite(callSites, 157, "call");
            setFunctionalCallSite(callSites, 158, "sprintf");
            setCallSite(callSites, 159, "duration");
            setCallSite(callSites, 160, "call");
            setCallSite(callSites, 161, "==");
            setCallSite(callSites, 162, "billable");
            setCallSite(callSites, 163, ">");
            setCallSite(callSites, 164, "size");
            setCallSite(callSites, 165, "children");
            setFunctionalCallSite(callSites, 166, "add_logs");
            setCallSite(callSites, 167, "children");
            setCallSite(callSites, 168, "new");
            setCallSite(callSites, 169, "insert_node_into");
            setCallSite(callSites, 170, "tree_table_model");
            setVariableCallSite(callSites, 171, "report_table");
            setCallSite(callSites, 172, "call");
            setCallSite(callSites, 173, "name");
            setCallSite(callSites, 174, "call");
            setFunctionalCallSite(callSites, 175, "sprintf");
            setCallSite(callSites, 176, "duration");
            setCallSite(callSites, 177, "user_object=");
            setVariableCallSite(callSites, 178, "user_object=");
            setCallSite(callSites, 179, "name");
            setFunctionalCallSite(callSites, 180, "add_logs");
            setCallSite(callSites, 181, "children");
            setCallSite(callSites, 182, "each");
            setCallSite(callSites, 183, "sub_categories");
            setFunctionalCallSite(callSites, 184, "add_sub_categories");
            setCallSite(callSites, 185, "column_model");
            setVariableCallSite(callSites, 186, "report_table");
            setCallSite(callSites, 187, "setPreferredWidth");
            setCallSite(callSites, 188, "getColumn");
            setCallSite(callSites, 189, "setPreferredWidth");
            setCallSite(callSites, 190, "getColumn");
            setCallSite(callSites, 191, "setMaxWidth");
            setCallSite(callSites, 192, "getColumn");
            setCallSite(callSites, 193, "setMinWidth");
            setCallSite(callSites, 194, "getColumn");
            setCallSite(callSites, 195, "setMaxWidth");
            setCallSite(callSites, 196, "getColumn");
            setCallSite(callSites, 197, "setMinWidth");
            setCallSite(callSites, 198, "getColumn");
            setCallSite(callSites, 199, "setMaxWidth");
            setCallSite(callSites, 200, "getColumn");
            this.callSites = callSites;
            // These allocate the caches that getSymbol, getFixnum and getConstant read by index;
            // an index at or past these sizes fails.
            this.initSymbols(40);
            this.initFixnums(7);
            this.initConstants(33);
        } catch (Throwable undeclared) {
            // rethrow throws the caught throwable itself, so the caller sees the real cause; its
            // RuntimeException return type only satisfies the throw statement.
            throw rethrow(undeclared);
        }
    }
    
    /**
     * Runs the script's top level: imports nine Java classes, requires busy_painter_ui, then runs
     * the three class bodies and returns the ReportView body's result. The include_class calls
     * come first because the ReportTreeTableModel body looks up DefaultTreeTableModel as its
     * superclass while it is being set up.
     */
    @JRubyMethod(
        name = {"__file__"},
        frame = true,
        required = 0,
        optional = 0,
        rest = false
    )
    public IRubyObject __file__(ThreadContext context, IRubyObject self, Block block) {
        Ruby runtime = context.getRuntime();
        // Each setPosition before a step makes errors and backtraces name the step being run.
        setPosition(context, 0);
        // Each include_class receives a new Ruby string made from the byteLists slot naming the
        // Java class.
        this.getCallSite(0).call(context, self, self, runtime.newStringShared(getByteList(0)));
        setPosition(context, 1);
        this.getCallSite(1).call(context, self, self, runtime.newStringShared(getByteList(1)));
        setPosition(context, 2);
        this.getCallSite(2).call(context, self, self, runtime.newStringShared(getByteList(2)));
        setPosition(context, 3);
        this.getCallSite(3).call(context, self, self, runtime.newStringShared(getByteList(3)));
        setPosition(context, 4);
        this.getCallSite(4).call(context, self, self, runtime.newStringShared(getByteList(4)));
        setPosition(context, 5);
        this.getCallSite(5).call(context, self, self, runtime.newStringShared(getByteList(5)));
        setPosition(context, 6);
        this.getCallSite(6).call(context, self, self, runtime.newStringShared(getByteList(6)));
        setPosition(context, 8);
        this.getCallSite(7).call(context, self, self, runtime.newStringShared(getByteList(7)));
        setPosition(context, 9);
        this.getCallSite(8).call(context, self, self, runtime.newStringShared(getByteList(8)));
        setPosition(context, 11);
        this.getCallSite(9).call(context, self, self, runtime.newStringShared(getByteList(9)));
        setPosition(context, 13);
        // The class bodies run one after another; each pushes and pops its own class frame before
        // the next starts.
        this.class_0$RUBY$ReportTreeTableModel(context, self, Block.NULL_BLOCK);
        setPosition(context, 36);
        this.class_6$RUBY$UserCanceledError(context, self, Block.NULL_BLOCK);
        setPosition(context, 38);
        // The script's value is whatever the ReportView body returns, which is the result of its
        // last def.
        return this.class_7$RUBY$ReportView(context, self, Block.NULL_BLOCK);
    }
    
    /**
     * Creates or reopens ReportTreeTableModel in the current namespace, with DefaultTreeTableModel
     * as its superclass, and attaches its five methods. defineOrGetClassUnder reuses an existing
     * class of that name rather than making a second one.
     */
    public IRubyObject class_0$RUBY$ReportTreeTableModel(ThreadContext context, IRubyObject self, Block block) {
        Ruby runtime = context.getRuntime();
        IRubyObject nil = runtime.getNil();
        // prepareSuperClass requires the constant to be a class, so DefaultTreeTableModel must
        // already be imported by include_class.
        RubyClass superClass = RuntimeHelpers.prepareSuperClass(runtime, this.getConstant(context, "DefaultTreeTableModel", 0));
        RubyClass ReportTreeTableModelClass = RuntimeHelpers.prepareClassNamespace(context, nil).defineOrGetClassUnder("ReportTreeTableModel", superClass);
        // preCompiledClass makes the class the frame and scope for the body's defs; the finally
        // below pops it even when a def raises.
        context.preCompiledClass(ReportTreeTableModelClass, new String[0]);
        DynamicScope currentScope = context.getCurrentScope();
        // The body's local slots start as nil.
        Arrays.fill(currentScope.getValues(), nil);

        try {
            setPosition(context, 14);
            // def binds a Ruby name to the Java method named by the string; the numbers give the
            // required, optional and rest counts, and CallConfiguration says whether a frame and
            // scope are pushed. initialize gets both, because it creates a block, while the other
            // four get only a frame.
            RuntimeHelpers.def(context, ReportTreeTableModelClass, this, "initialize", "method__1$RUBY$initialize", new String[0], 0, 0, 0, -1, CallConfiguration.FRAME_AND_SCOPE);
            setPosition(context, 19);
            RuntimeHelpers.def(context, ReportTreeTableModelClass, this, "getColumnCount", "method__2$RUBY$getColumnCount", new String[0], 0, 0, 0, -1, CallConfiguration.FRAME_ONLY);
            setPosition(context, 23);
            // getColumnCount, getColumnName, getValueAt and setValueAt share their names with
            // DefaultTreeTableModel's Java methods, so Java callers such as the tree table reach
            // these Ruby bodies.
            RuntimeHelpers.def(context, ReportTreeTableModelClass, this, "getColumnName", "method__3$RUBY$getColumnName", RuntimeHelpers.constructStringArray("index"), 1, 1, 0, -1, CallConfiguration.FRAME_ONLY);
            setPosition(context, 27);
            RuntimeHelpers.def(context, ReportTreeTableModelClass, this, "getValueAt", "method__4$RUBY$getValueAt", RuntimeHelpers.constructStringArray("node", "column"), 2, 2, 0, -1, CallConfiguration.FRAME_ONLY);
            setPosition(context, 31);
            return RuntimeHelpers.def(context, ReportTreeTableModelClass, this, "setValueAt", "method__5$RUBY$setValueAt", RuntimeHelpers.constructStringArray("value", "node", "column"), 3, 3, 0, -1, CallConfiguration.FRAME_ONLY);
        } finally {
            context.postCompiledClass();
        }
    }
    
    @JRubyMethod(
        name = {"initialize"},
        frame = true,
        required = 0,
        optional = 0,
        rest = false
    )
    public IRubyObject method__1$RUBY$initialize(ThreadContext context, IRubyObject self, Block block) {
        Ruby runtime = context.getRuntime();
        setPosition(context, 15);
        // Hash.new is given the default block. Because that block writes into the hash, the row it
        // makes for a new node n on @row_data[n] is kept, and later setValueAt edits to it
        // persist.
        RuntimeHelpers.setInstanceVariable(this.getCallSite(10).callIter(context, self, this.getConstant(context, "Hash", 1), RuntimeHelpers.createBlock(context, self, this.getRowDefaultBlockBody(context))), self, "@row_data");
        setPosition(context, 16);
        // The order of @columns fixes what each cell index means in add_logs and
        // set_column_widths: 0 is Log, 1 Date, 2 Time and 3 Billable.
        return RuntimeHelpers.setInstanceVariable(RubyArray.newArrayNoCopy(runtime, RuntimeHelpers.constructObjectArray(runtime.newStringShared(getByteList(12)), runtime.newStringShared(getByteList(13)), runtime.newStringShared(getByteList(14)), runtime.newStringShared(getByteList(15)))), self, "@columns");
    }
    
    public IRubyObject block_0$RUBY$__block__(ThreadContext context, IRubyObject self, IRubyObject pair) {
        Ruby runtime = context.getRuntime();
        IRubyObject nil = runtime.getNil();
        // The block declares two parameters, so the yielded value is spread into an array and any
        // missing entry becomes nil.
        RubyArray values = RuntimeHelpers.ensureMultipleAssignableRubyArray(pair, runtime, true);
        IRubyObject h = RuntimeHelpers.arrayEntryOrNil(values, nil, 0);
        IRubyObject k = RuntimeHelpers.arrayEntryOrNil(values, nil, 1);

        // A redo re-runs the block body.
        while (true) {
            try {
                setPosition(context, 15);
                // A new array and new strings are built on every call, which is why two nodes
                // never share a row or a cell string.
                RubyArray defaultRow = RubyArray.newArrayNoCopy(runtime, RuntimeHelpers.constructObjectArray(runtime.newStringShared(getByteList(10)), runtime.newStringShared(getByteList(11)), runtime.newStringShared(getByteList(11)), runtime.newStringShared(getByteList(11))));
                // doAttrAsgn performs h[k] = defaultRow; the assigned row becomes the block's
                // result and so the result of the hash lookup.
                return RuntimeHelpers.doAttrAsgn(h, h != self ? this.getCallSite(11) : this.getCallSite(12), k, defaultRow, context, self);
            } catch (JumpException.RedoJump redo) {
            }
        }
    }
    
    /**
     * Builds the block body on first call and caches it in rowDefaultBlockBody. Arity 2 with
     * multiple assignment matches the h and k parameters.
     */
    private BlockBody getRowDefaultBlockBody(ThreadContext context) {
        BlockBody blockBody = this.rowDefaultBlockBody;
        if (blockBody == null) {
            this.rowDefaultBlockBody = blockBody = RuntimeHelpers.createCompiledBlockBody(context, this, "block_0$RUBY$__block__", 2, RuntimeHelpers.constructStringArray("h", "k"), true, BlockBody.MULTIPLE_ASSIGNMENT, true);
        }
        
        return blockBody;
    }
    
    /**
     * Array-argument entry point: rejects any argument count except zero, then runs the
     * fixed-arity body.
     */
    public IRubyObject method__1$RUBY$initialize(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return this.method__1$RUBY$initialize(context, self, block);
    }
    
    @JRubyMethod(
        name = {"getColumnCount"},
        frame = true,
        required = 0,
        optional = 0,
        rest = false
    )
    public IRubyObject method__2$RUBY$getColumnCount(ThreadContext context, IRubyObject self, Block block) {
        // Returns @columns.size, which is 4 after initialize.
        Ruby runtime = context.getRuntime();
        setPosition(context, 20);
        return this.getCallSite(13).call(context, self, RuntimeHelpers.getInstanceVariable(self, runtime, "@columns"));
    }
    
    /**
     * Accepts only an empty argument array, then delegates.
     */
    public IRubyObject method__2$RUBY$getColumnCount(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return this.method__2$RUBY$getColumnCount(context, self, block);
    }
    
    @JRubyMethod(
        name = {"getColumnName"},
        frame = true,
        required = 1,
        optional = 0,
        rest = false
    )
    public IRubyObject method__3$RUBY$getColumnName(ThreadContext context, IRubyObject self, IRubyObject index, Block block) {
        // Returns @columns[index]. Index 2 gives "Time", an index past 3 gives nil, and a negative
        // index counts from the end, as Array#[] does.
        Ruby runtime = context.getRuntime();
        setPosition(context, 24);
        return this.getCallSite(14).call(context, self, RuntimeHelpers.getInstanceVariable(self, runtime, "@columns"), index);
    }
    
    /**
     * Checks for exactly one argument and passes it on as index.
     */
    public IRubyObject method__3$RUBY$getColumnName(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 1, 1);
        return this.method__3$RUBY$getColumnName(context, self, args[0], block);
    }
    
    @JRubyMethod(
        name = {"getValueAt"},
        frame = true,
        required = 2,
        optional = 0,
        rest = false
    )
    public IRubyObject method__4$RUBY$getValueAt(ThreadContext context, IRubyObject self, IRubyObject node, IRubyObject column, Block block) {
        // Reads @row_data[node][column]. The first read for a node goes through the default block,
        // which creates and keeps that node's row: for a new node n, getValueAt(n, 0) returns
        // "Name" and getValueAt(n, 1) returns an empty string.
        Ruby runtime = context.getRuntime();
        setPosition(context, 28);
        return this.getCallSite(15).call(context, self, this.getCallSite(16).call(context, self, RuntimeHelpers.getInstanceVariable(self, runtime, "@row_data"), node), column);
    }
    
    /**
     * Requires exactly two arguments, node then column.
     */
    public IRubyObject method__4$RUBY$getValueAt(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 2, 2);
        return this.method__4$RUBY$getValueAt(context, self, args[0], args[1], block);
    }
    
    @JRubyMethod(
        name = {"setValueAt"},
        frame = true,
        required = 3,
        optional = 0,
        rest = false
    )
    public IRubyObject method__5$RUBY$setValueAt(ThreadContext context, IRubyObject self, IRubyObject value, IRubyObject node, IRubyObject column, Block block) {
        // Fetches the node's row, which creates the default row if it is missing, then assigns
        // row[column] = value. A column of 4 or more lengthens the array and fills the gap with
        // nil, as Array#[]= does.
        Ruby runtime = context.getRuntime();
        setPosition(context, 32);
        IRubyObject row = this.getCallSite(17).call(context, self, RuntimeHelpers.getInstanceVariable(self, runtime, "@row_data"), node);
        return RuntimeHelpers.doAttrAsgn(row, row != self ? this.getCallSite(18) : this.getCallSite(19), column, value, context, self);
    }
    
    /**
     * Requires three arguments in the order value, node, column, matching the Java signature.
     */
    public IRubyObject method__5$RUBY$setValueAt(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 3, 3);
        return this.method__5$RUBY$setValueAt(context, self, args[0], args[1], args[2], block);
    }
    
    /**
     * Runs the class body after checking that no arguments were passed.
     */
    public IRubyObject class_0$RUBY$ReportTreeTableModel(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return this.class_0$RUBY$ReportTreeTableModel(context, self, block);
    }
    
    /**
     * Creates or reopens UserCanceledError, a subclass of Exception with an empty body;
     * prompt_user_for_export_path raises it when the save dialog is not approved. Because it
     * derives from Exception and not StandardError, a rescue clause that names no class does not
     * catch it.
     */
    public IRubyObject class_6$RUBY$UserCanceledError(ThreadContext context, IRubyObject self, Block block) {
        Ruby runtime = context.getRuntime();
        IRubyObject nil = runtime.getNil();
        RubyClass superClass = RuntimeHelpers.prepareSuperClass(runtime, this.getConstant(context, "Exception", 2));
        RubyClass UserCanceledErrorClass = RuntimeHelpers.prepareClassNamespace(context, nil).defineOrGetClassUnder("UserCanceledError", superClass);
        context.preCompiledClass(UserCanceledErrorClass, new String[0]);
        DynamicScope currentScope = context.getCurrentScope();
        Arrays.fill(currentScope.getValues(), nil);

        try {
            // The empty body does nothing except poll thread events between pushing and popping
            // the class frame.
            context.pollThreadEvents();
        } finally {
            context.postCompiledClass();
        }
        return nil;
    }
    
    /**
     * Runs the empty class body after checking that no arguments were passed.
     */
    public IRubyObject class_6$RUBY$UserCanceledError(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return this.class_6$RUBY$UserCanceledError(context, self, block);
    }
    
    /**
     * Creates or reopens ReportView under ApplicationView, which must already resolve as a
     * constant. The body then declares the form class, mappings and signals, defines the methods,
     * and makes the last three private.
     */
    public IRubyObject class_7$RUBY$ReportView(ThreadContext context, IRubyObject self, Block block) {
        Ruby runtime = context.getRuntime();
        IRubyObject nil = runtime.getNil();
        RubyClass superClass = RuntimeHelpers.prepareSuperClass(runtime, this.getConstant(context, "ApplicationView", 3));
        RubyClass ReportViewClass = RuntimeHelpers.prepareClassNamespace(context, nil).defineOrGetClassUnder("ReportView", superClass);
        context.preCompiledClass(ReportViewClass, new String[0]);
        DynamicScope currentScope = context.getCurrentScope();
        Arrays.fill(currentScope.getValues(), nil);

        try {
            setPosition(context, 39);
            // Defined before the export_type map call below, which reads this constant right away
            // as its translate_using table.
            context.setConstantInCurrent("EXPORT_TYPE_TRANSLATION", RuntimeHelpers.constructHash(runtime, getSymbol(runtime, 0, "csv"), runtime.newStringShared(getByteList(16)), getSymbol(runtime, 1, "xml"), runtime.newStringShared(getByteList(17))));
            setPosition(context, 40);
            // set_java_class receives the string "report.ReportForm".
            this.getCallSite(20).call(context, ReportViewClass, ReportViewClass, runtime.newStringShared(getByteList(18)));
            setPosition(context, 41);
            CallSite selectionMapSite = this.getCallSite(21);
            // Maps the report table's tree_selection_model to the transfer key :selected_log_id.
            // Of the two converters named by :using, the first is nil and the second is
            // get_selected_id, defined below.
            IRubyObject selectionMapping = RuntimeHelpers.constructHash(runtime, getSymbol(runtime, 2, "view"), runtime.newStringShared(getByteList(19)), getSymbol(runtime, 3, "transfer"), getSymbol(runtime, 4, "selected_log_id"), getSymbol(runtime, 5, "using"), RubyArray.newArrayNoCopy(runtime, RuntimeHelpers.constructObjectArray(nil, getSymbol(runtime, 6, "get_selected_id"))));
            // pollThreadEvents gives pending cross-thread events such as a kill or a raise a
            // chance to act between steps.
            context.pollThreadEvents();
            selectionMapSite.call(context, ReportViewClass, ReportViewClass, selectionMapping);
            setPosition(context, 42);
            // Links the export combo box's selected item to :export_type through
            // EXPORT_TYPE_TRANSLATION, which pairs :csv with "CSV" and :xml with "XML".
            this.getCallSite(22).call(context, ReportViewClass, ReportViewClass, RuntimeHelpers.constructHash(runtime, getSymbol(runtime, 7, "view"), runtime.newStringShared(getByteList(20)), getSymbol(runtime, 8, "transfer"), getSymbol(runtime, 9, "export_type"), getSymbol(runtime, 10, "translate_using"), this.getConstant(context, "EXPORT_TYPE_TRANSLATION", 4)));
            setPosition(context, 43);
            // Nests the :filter sub view, with add_filter_selection_panel and
            // remove_filter_selection_panel as its two handlers.
            this.getCallSite(23).call(context, ReportViewClass, ReportViewClass, RuntimeHelpers.constructHash(runtime, getSymbol(runtime, 11, "sub_view"), getSymbol(runtime, 12, "filter"), getSymbol(runtime, 13, "using"), RubyArray.newArrayNoCopy(runtime, RuntimeHelpers.constructObjectArray(getSymbol(runtime, 14, "add_filter_selection_panel"), getSymbol(runtime, 15, "remove_filter_selection_panel")))));
            setPosition(context, 45);
            CallSite toTableMappingSite = this.getCallSite(24);
            RubySymbol toTableSymbol = getSymbol(runtime, 16, "to_table");
            context.pollThreadEvents();
            // Registers to_table, and then revalidate, by symbol with nil as the second argument;
            // both are defined below and take model and transfer.
            toTableMappingSite.call(context, ReportViewClass, ReportViewClass, toTableSymbol, nil);
            setPosition(context, 46);
            CallSite revalidateMappingSite = this.getCallSite(25);
            RubySymbol revalidateSymbol = getSymbol(runtime, 17, "revalidate");
            context.pollThreadEvents();
            revalidateMappingSite.call(context, ReportViewClass, ReportViewClass, revalidateSymbol, nil);
            setPosition(context, 48);
            // Declares the get_export_path signal, handled by prompt_user_for_export_path.
            this.getCallSite(26).call(context, ReportViewClass, ReportViewClass, RuntimeHelpers.constructHash(runtime, getSymbol(runtime, 18, "name"), getSymbol(runtime, 19, "get_export_path"), getSymbol(runtime, 20, "handler"), getSymbol(runtime, 21, "prompt_user_for_export_path")));
            setPosition(context, 50);
            // load gets a frame and only a dummy scope; its one local, blur_effect, lives in a
            // Java local.
            RuntimeHelpers.def(context, ReportViewClass, this, "load", "method__8$RUBY$load", RuntimeHelpers.constructStringArray("blur_effect"), 0, 0, 0, -1, CallConfiguration.FRAME_AND_DUMMY_SCOPE);
            setPosition(context, 65);
            RuntimeHelpers.def(context, ReportViewClass, this, "add_filter_selection_panel", "method__9$RUBY$add_filter_selection_panel", RuntimeHelpers.constructStringArray("nested_view", "nested_component", "model", "transfer"), 4, 4, 0, -1, CallConfiguration.FRAME_ONLY);
            setPosition(context, 73);
            RuntimeHelpers.def(context, ReportViewClass, this, "on_first_update", "method__10$RUBY$on_first_update", RuntimeHelpers.constructStringArray("model", "transfer"), 2, 2, 0, -1, CallConfiguration.FRAME_ONLY);
            setPosition(context, 75);
            // to_table gets a real scope because its row block reads root_node, the third name
            // here, from slot 2 of that scope. The order of these names must match the slot
            // numbers used in the method body.
            RuntimeHelpers.def(context, ReportViewClass, this, "to_table", "method__11$RUBY$to_table", RuntimeHelpers.constructStringArray("model", "transfer", "root_node"), 2, 2, 0, -1, CallConfiguration.FRAME_AND_SCOPE);
            setPosition(context, 86);
            RuntimeHelpers.def(context, ReportViewClass, this, "revalidate", "method__12$RUBY$revalidate", RuntimeHelpers.constructStringArray("model", "transfer"), 2, 2, 0, -1, CallConfiguration.FRAME_ONLY);
            setPosition(context, 90);
            RuntimeHelpers.def(context, ReportViewClass, this, "get_selected_id", "method__13$RUBY$get_selected_id", RuntimeHelpers.constructStringArray("tree_model"), 1, 1, 0, -1, CallConfiguration.FRAME_ONLY);
            setPosition(context, 95);
            // Declares the show_busy_indicator signal with show_busy_spinner as its handler;
            // hide_busy_indicator is paired the same way below.
            this.getCallSite(71).call(context, ReportViewClass, ReportViewClass, RuntimeHelpers.constructHash(runtime, getSymbol(runtime, 22, "name"), getSymbol(runtime, 23, "show_busy_indicator"), getSymbol(runtime, 24, "handler"), getSymbol(runtime, 25, "show_busy_spinner")));
            setPosition(context, 96);
            RuntimeHelpers.def(context, ReportViewClass, this, "show_busy_spinner", "method__14$RUBY$show_busy_spinner", RuntimeHelpers.constructStringArray("model", "transfer"), 2, 2, 0, -1, CallConfiguration.FRAME_AND_SCOPE);
            setPosition(context, 100);
            this.getCallSite(76).call(context, ReportViewClass, ReportViewClass, RuntimeHelpers.constructHash(runtime, getSymbol(runtime, 26, "name"), getSymbol(runtime, 27, "hide_busy_indicator"), getSymbol(runtime, 28, "handler"), getSymbol(runtime, 29, "hide_busy_spinner")));
            setPosition(context, 101);
            RuntimeHelpers.def(context, ReportViewClass, this, "hide_busy_spinner", "method__15$RUBY$hide_busy_spinner", RuntimeHelpers.constructStringArray("model", "transfer"), 2, 2, 0, -1, CallConfiguration.FRAME_AND_SCOPE);
            setPosition(context, 105);
            this.getCallSite(81).call(context, ReportViewClass, ReportViewClass, RuntimeHelpers.constructHash(runtime, getSymbol(runtime, 30, "name"), getSymbol(runtime, 31, "position_details"), getSymbol(runtime, 32, "handler"), getSymbol(runtime, 33, "create_position_struct")));
            setPosition(context, 106);
            // Struct.new with "Position" as its first argument creates Struct::Position with the
            // members x, y, width and height. create_position_struct depends on this running while
            // the class body runs.
            this.getCallSite(82).call(context, ReportViewClass, this.getConstant(context, "Struct", 11), RuntimeHelpers.constructObjectArray(runtime.newStringShared(getByteList(25)), getSymbol(runtime, 34, "x"), getSymbol(runtime, 35, "y"), getSymbol(runtime, 36, "width"), getSymbol(runtime, 37, "height")));
            setPosition(context, 107);
            RuntimeHelpers.def(context, ReportViewClass, this, "create_position_struct", "method__16$RUBY$create_position_struct", RuntimeHelpers.constructStringArray("model", "transfer"), 2, 2, 0, -1, CallConfiguration.FRAME_AND_DUMMY_SCOPE);
            setPosition(context, 111);
            // prompt_user_for_export_path takes only a dummy scope; file_chooser and result stay
            // in Java locals.
            RuntimeHelpers.def(context, ReportViewClass, this, "prompt_user_for_export_path", "method__17$RUBY$prompt_user_for_export_path", RuntimeHelpers.constructStringArray("model", "transfer", "file_chooser", "result"), 2, 2, 0, -1, CallConfiguration.FRAME_AND_DUMMY_SCOPE);
            setPosition(context, 122);
            // A bare private call. Every def after it in this body (add_logs, add_sub_categories
            // and set_column_widths) is private, so these are called only without a receiver, as
            // to_table and add_logs do.
            this.getCallSite(139).call(context, ReportViewClass, ReportViewClass);
            setPosition(context, 124);
            RuntimeHelpers.def(context, ReportViewClass, this, "add_logs", "method__18$RUBY$add_logs", RuntimeHelpers.constructStringArray("category_node", "logs"), 2, 2, 0, -1, CallConfiguration.FRAME_AND_SCOPE);
            setPosition(context, 140);
            // add_sub_categories lists node third, so node sits in scope slot 2, where its
            // sub-category block reads it.
            RuntimeHelpers.def(context, ReportViewClass, this, "add_sub_categories", "method__19$RUBY$add_sub_categories", RuntimeHelpers.constructStringArray("parent_node", "row_object", "node"), 2, 2, 0, -1, CallConfiguration.FRAME_AND_SCOPE);
            setPosition(context, 151);
            // The class body's value is the result of this last def.
            return RuntimeHelpers.def(context, ReportViewClass, this, "set_column_widths", "method__20$RUBY$set_column_widths", RuntimeHelpers.constructStringArray("column_model"), 0, 0, 0, -1, CallConfiguration.FRAME_ONLY);
        } finally {
            context.postCompiledClass();
        }
    }
    
    @JRubyMethod(
        name = {"load"},
        frame = true,
        required = 0,
        optional = 0,
        rest = false
    )
    public IRubyObject method__8$RUBY$load(ThreadContext context, IRubyObject self, Block block) {
        Ruby runtime = context.getRuntime();
        setPosition(context, 51);
        this.getCallSite(27).call(context, self, self, runtime.newStringShared(getByteList(21)));
        setPosition(context, 52);
        // report_panel.remove(report_scroll_pane): the pane must leave the panel before the layer,
        // which holds it as its view, is added back.
        this.getCallSite(28).call(context, self, this.getCallSite(29).call(context, self, self), this.getCallSite(30).call(context, self, self));
        setPosition(context, 54);
        // [BlurFilter.new].to_java(java.awt.image.BufferedImageOp) produces the Java array that
        // the BufferedImageOpEffect constructor takes, holding a single blur operation.
        IRubyObject blur_effect = this.getCallSite(31).call(context, self, this.getConstant(context, "BufferedImageOpEffect", 5), this.getCallSite(32).call(context, self, RubyArray.newArrayNoCopy(runtime, RuntimeHelpers.constructObjectArray(this.getCallSite(33).call(context, self, this.getConstant(context, "BlurFilter", 6)))), runtime.newStringShared(getByteList(22))));
        setPosition(context, 55);
        // @report_panel_wrapper is read later by the busy spinner blocks, which set its ui's
        // locked flag.
        RuntimeHelpers.setInstanceVariable(this.getCallSite(34).call(context, self, this.getConstant(context, "JXLayer", 7), this.getCallSite(35).call(context, self, self), this.getCallSite(36).call(context, self, this.getConstant(context, "BusyPainterUI", 8), blur_effect)), self, "@report_panel_wrapper");
        setPosition(context, 57);
        this.getCallSite(37).call(context, self, this.getCallSite(38).call(context, self, self), RuntimeHelpers.getInstanceVariable(self, runtime, "@report_panel_wrapper"));
        setPosition(context, 58);
        // Validates report_panel so that the layer that replaced the scroll pane is laid out.
        this.getCallSite(39).call(context, self, this.getCallSite(40).call(context, self, self));
        setPosition(context, 60);
        IRubyObject reportTable = this.getCallSite(41).call(context, self, self);
        // report_table.tree_table_model = ReportTreeTableModel.new. This must come before the next
        // step, which reads the model back from the table.
        RuntimeHelpers.doAttrAsgn(reportTable, reportTable != self ? this.getCallSite(42) : this.getCallSite(43), this.getCallSite(44).call(context, self, this.getConstant(context, "ReportTreeTableModel", 9)), context, self);
        setPosition(context, 61);
        // @set_value_at is a Method bound to this model's setValueAt; add_logs and
        // add_sub_categories call it as call(value, node, column). Being bound, it keeps writing
        // into this model even if the table later gets another one.
        RuntimeHelpers.setInstanceVariable(this.getCallSite(45).call(context, self, this.getCallSite(46).call(context, self, this.getCallSite(47).call(context, self, self)), runtime.newStringShared(getByteList(23))), self, "@set_value_at");
        setPosition(context, 62);
        // move_to_center is a bare call on the view; its result is load's result.
        return this.getCallSite(48).call(context, self, self);
    }
    
    /**
     * Checks for no arguments before running load's body.
     */
    public IRubyObject method__8$RUBY$load(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return this.method__8$RUBY$load(context, self, block);
    }
    
    /**
     * Handler from the :filter nest: empties filter_wrapper_panel, adds nested_component to it,
     * and stores it through filter_selection_panel=. Of the four parameters, only the second is
     * read.
     */
    @JRubyMethod(
        name = {"add_filter_selection_panel"},
        frame = true,
        required = 4,
        optional = 0,
        rest = false
    )
    public IRubyObject method__9$RUBY$add_filter_selection_panel(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Ruby runtime = context.getRuntime();
        // With four parameters there is no fixed-arity form, so this array form checks the count
        // itself; any count other than 4 raises ArgumentError.
        if (args.length != 4) {
            Arity.checkArgumentCount(runtime, args, 4, 4);
        }

        IRubyObject nested_component = args[1];
        setPosition(context, 66);
        this.getCallSite(49).call(context, self, this.getCallSite(50).call(context, self, self));
        setPosition(context, 67);
        this.getCallSite(51).call(context, self, this.getCallSite(52).call(context, self, self), nested_component);
        setPosition(context, 69);
        // Assignment through self: self.filter_selection_panel = nested_component, whose value is
        // returned.
        return RuntimeHelpers.doAttrAsgn(self, self != self ? this.getCallSite(53) : this.getCallSite(54), nested_component, context, self);
    }
    
    /**
     * Accepts model and transfer, does nothing and returns nil.
     */
    @JRubyMethod(
        name = {"on_first_update"},
        frame = true,
        required = 2,
        optional = 0,
        rest = false
    )
    public IRubyObject method__10$RUBY$on_first_update(ThreadContext context, IRubyObject self, IRubyObject model, IRubyObject transfer, Block block) {
        return context.getRuntime().getNil();
    }
    
    /**
     * Checks for two arguments before running the empty body.
     */
    public IRubyObject method__10$RUBY$on_first_update(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 2, 2);
        return this.method__10$RUBY$on_first_update(context, self, args[0], args[1], block);
    }
    
    /**
     * Rebuilds the tree: makes a root node titled "root node", sets it as the model's root, adds
     * each entry of model.report_data through add_sub_categories, then applies set_column_widths.
     * report_data is walked in reverse because each insert goes to index 0: for rows [a, b, c] the
     * inserts run c, b, a, leaving the root's children as [a, b, c].
     */
    @JRubyMethod(
        name = {"to_table"},
        frame = true,
        required = 2,
        optional = 0,
        rest = false
    )
    public IRubyObject method__11$RUBY$to_table(ThreadContext context, IRubyObject self, IRubyObject model, IRubyObject transfer, Block block) {
        Ruby runtime = context.getRuntime();
        IRubyObject nil = runtime.getNil();
        DynamicScope currentScope = context.getCurrentScope();
        // Scope slots start as nil, then hold model in 0, transfer in 1 and root_node in 2.
        Arrays.fill(currentScope.getValues(), nil);
        currentScope.setValueZeroDepthZero(model);
        currentScope.setValueOneDepthZero(transfer);
        setPosition(context, 76);
        // root_node is kept in scope slot 2 rather than a Java local, because the row block reads
        // it through the captured scope.
        currentScope.setValueTwoDepthZero(this.getCallSite(55).call(context, self, this.getConstant(context, "DefaultMutableTreeTableNode", 10), runtime.newStringShared(getByteList(24))));
        setPosition(context, 77);
        // set_root swaps in the new root, so a repeated call rebuilds the tree instead of
        // appending to it.
        this.getCallSite(56).call(context, self, this.getCallSite(57).call(context, self, this.getCallSite(58).call(context, self, self)), currentScope.getValueTwoDepthZeroOrNil(nil));
        setPosition(context, 79);
        this.getCallSite(59).callIter(context, self, this.getCallSite(60).call(context, self, this.getCallSite(61).call(context, self, currentScope.getValueZeroDepthZeroOrNil(nil))), RuntimeHelpers.createBlock(context, self, this.getAddRowBlockBody(context)));
        setPosition(context, 83);
        // Column widths are set after the rows are in; set_column_widths' result is returned.
        return this.getCallSite(63).call(context, self, self);
    }
    
    /**
     * Row block of to_table: calls add_sub_categories(root_node, row), reading root_node from slot
     * 2 of to_table's captured scope.
     */
    public IRubyObject block_1$RUBY$__block__(ThreadContext context, IRubyObject self, IRubyObject row) {
        Ruby runtime = context.getRuntime();
        IRubyObject nil = runtime.getNil();
        DynamicScope currentScope = context.getCurrentScope();

        while (true) {
            try {
                setPosition(context, 80);
                return this.getCallSite(62).call(context, self, self, currentScope.getNextCapturedScope().getValueTwoDepthZeroOrNil(nil), row);
            } catch (JumpException.RedoJump redo) {
            }
        }
    }
    
    /**
     * One parameter, row, with array argument handling; built once and cached.
     */
    private BlockBody getAddRowBlockBody(ThreadContext context) {
        BlockBody blockBody = this.addRowBlockBody;
        if (blockBody == null) {
            this.addRowBlockBody = blockBody = RuntimeHelpers.createCompiledBlockBody(context, this, "block_1$RUBY$__block__", 1, RuntimeHelpers.constructStringArray("row"), false, BlockBody.ARRAY, true);
        }

        return blockBody;
    }
    
    /**
     * Checks for two arguments before running to_table's body.
     */
    public IRubyObject method__11$RUBY$to_table(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 2, 2);
        return this.method__11$RUBY$to_table(context, self, args[0], args[1], block);
    }
    
    @JRubyMethod(
        name = {"revalidate"},
        frame = true,
        required = 2,
        optional = 0,
        rest = false
    )
    public IRubyObject method__12$RUBY$revalidate(ThreadContext context, IRubyObject self, IRubyObject model, IRubyObject transfer, Block block) {
        // Calls validate on report_scroll_pane; model and transfer are ignored.
        setPosition(context, 87);
        return this.getCallSite(64).call(context, self, this.getCallSite(65).call(context, self, self));
    }
    
    /**
     * Checks for two arguments before revalidating.
     */
    public IRubyObject method__12$RUBY$revalidate(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 2, 2);
        return this.method__12$RUBY$revalidate(context, self, args[0], args[1], block);
    }
    
    /**
     * Converter for the tree selection mapping: returns nil when tree_model has no selection path,
     * and otherwise the user object of the path's last node. For a sub-category node that is its
     * name. For a log node it is database_id when the log had fewer than two children; otherwise
     * it is whatever the node was created with.
     */
    @JRubyMethod(
        name = {"get_selected_id"},
        frame = true,
        required = 1,
        optional = 0,
        rest = false
    )
    public IRubyObject method__13$RUBY$get_selected_id(ThreadContext context, IRubyObject self, IRubyObject tree_model, Block block) {
        Ruby runtime = context.getRuntime();
        IRubyObject nil = runtime.getNil();
        setPosition(context, 91);
        // selection_path is fetched twice, once for the nil test and once for the value.
        if (this.getCallSite(66).call(context, self, this.getCallSite(67).call(context, self, tree_model)).isTrue()) {
            context.pollThreadEvents();
            return nil;
        }
        setPosition(context, 92);
        return this.getCallSite(68).call(context, self, this.getCallSite(69).call(context, self, this.getCallSite(70).call(context, self, tree_model)));
    }
    
    /**
     * Checks for exactly one argument, tree_model.
     */
    public IRubyObject method__13$RUBY$get_selected_id(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 1, 1);
        return this.method__13$RUBY$get_selected_id(context, self, args[0], block);
    }
    
    @JRubyMethod(
        name = {"show_busy_spinner"},
        frame = true,
        required = 2,
        optional = 0,
        rest = false
    )
    public IRubyObject method__14$RUBY$show_busy_spinner(ThreadContext context, IRubyObject self, IRubyObject model, IRubyObject transfer, Block block) {
        Ruby runtime = context.getRuntime();
        IRubyObject nil = runtime.getNil();
        DynamicScope currentScope = context.getCurrentScope();
        Arrays.fill(currentScope.getValues(), nil);
        currentScope.setValueZeroDepthZero(model);
        currentScope.setValueOneDepthZero(transfer);
        setPosition(context, 97);
        return this.getCallSite(72).callIter(context, self, self, RuntimeHelpers.createBlock(context, self, this.getLockLayerBlockBody(context)));
    }
    
    public IRubyObject block_2$RUBY$__block__(ThreadContext context, IRubyObject self, IRubyObject arg) {
        Ruby runtime = context.getRuntime();

        while (true) {
            try {
                setPosition(context, 97);
                // Depends on load having set @report_panel_wrapper; while it is still nil, the ui
                // call raises NoMethodError.
                IRubyObject ui = this.getCallSite(73).call(context, self, RuntimeHelpers.getInstanceVariable(self, runtime, "@report_panel_wrapper"));
                CallSite lockedSite = ui != self ? this.getCallSite(74) : this.getCallSite(75);
                RubyBoolean locked = runtime.getTrue();
                context.pollThreadEvents();
                // Assigns locked = true on the layer's UI; the assigned value is the block's
                // result.
                return RuntimeHelpers.doAttrAsgn(ui, lockedSite, locked, context, self);
            } catch (JumpException.RedoJump redo) {
            }
        }
    }
    
    /**
     * ZERO_ARGS: the block declares no parameters, so any value passed in arg is ignored.
     */
    private BlockBody getLockLayerBlockBody(ThreadContext context) {
        BlockBody blockBody = this.lockLayerBlockBody;
        if (blockBody == null) {
            this.lockLayerBlockBody = blockBody = RuntimeHelpers.createCompiledBlockBody(context, this, "block_2$RUBY$__block__", -1, new String[0], false, BlockBody.ZERO_ARGS, true);
        }

        return blockBody;
    }
    
    /**
     * Checks for two arguments before scheduling the lock.
     */
    public IRubyObject method__14$RUBY$show_busy_spinner(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 2, 2);
        return this.method__14$RUBY$show_busy_spinner(context, self, args[0], args[1], block);
    }
    
    @JRubyMethod(
        name = {"hide_busy_spinner"},
        frame = true,
        required = 2,
        optional = 0,
        rest = false
    )
    public IRubyObject method__15$RUBY$hide_busy_spinner(ThreadContext context, IRubyObject self, IRubyObject model, IRubyObject transfer, Block block) {
        // Handler for hide_busy_indicator, the counterpart of show_busy_spinner: its block sets
        // locked = false, which clears the overlay set by a previous show.
        Ruby runtime = context.getRuntime();
        IRubyObject nil = runtime.getNil();
        DynamicScope currentScope = context.getCurrentScope();
        Arrays.fill(currentScope.getValues(), nil);
        currentScope.setValueZeroDepthZero(model);
        currentScope.setValueOneDepthZero(transfer);
        setPosition(context, 102);
        return this.getCallSite(77).callIter(context, self, self, RuntimeHelpers.createBlock(context, self, this.getUnlockLayerBlockBody(context)));
    }
    
    public IRubyObject block_3$RUBY$__block__(ThreadContext context, IRubyObject self, IRubyObject arg) {
        Ruby runtime = context.getRuntime();

        while (true) {
            try {
                // Same lookup as the lock block; only the flag assigned below differs.
                setPosition(context, 102);
                IRubyObject ui = this.getCallSite(78).call(context, self, RuntimeHelpers.getInstanceVariable(self, runtime, "@report_panel_wrapper"));
                CallSite lockedSite = ui != self ? this.getCallSite(79) : this.getCallSite(80);
                RubyBoolean locked = runtime.getFalse();
                context.pollThreadEvents();
                return RuntimeHelpers.doAttrAsgn(ui, lockedSite, locked, context, self);
            } catch (JumpException.RedoJump redo) {
            }
        }
    }
    
    /**
     * Built once and cached like the lock body; the two differ only in the boolean they assign.
     */
    private BlockBody getUnlockLayerBlockBody(ThreadContext context) {
        BlockBody blockBody = this.unlockLayerBlockBody;
        if (blockBody == null) {
            this.unlockLayerBlockBody = blockBody = RuntimeHelpers.createCompiledBlockBody(context, this, "block_3$RUBY$__block__", -1, new String[0], false, BlockBody.ZERO_ARGS, true);
        }

        return blockBody;
    }
    
    /**
     * Checks for two arguments before scheduling the unlock.
     */
    public IRubyObject method__15$RUBY$hide_busy_spinner(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 2, 2);
        return this.method__15$RUBY$hide_busy_spinner(context, self, args[0], args[1], block);
    }
    
    /**
     * Handler for position_details: builds a Struct::Position from the view's x, y, width and
     * height, passes it to the caller's block, and returns that block's result. Struct::Position
     * exists only after the Struct.new call in the class body has run.
     */
    @JRubyMethod(
        name = {"create_position_struct"},
        frame = true,
        required = 2,
        optional = 0,
        rest = false
    )
    public IRubyObject method__16$RUBY$create_position_struct(ThreadContext context, IRubyObject self, IRubyObject model, IRubyObject transfer, Block block) {
        setPosition(context, 108);
        // Struct::Position, looked up directly when Struct is a module.
        IRubyObject positionClass = RuntimeHelpers.checkIsModule(this.getConstant(context, "Struct", 12)) instanceof RubyModule
                ? ((RubyModule) this.getConstant(context, "Struct", 13)).fastGetConstantFrom("Position")
                : this.getCallSite(84).call(context, self, this.getConstant(context, "Struct", 14));
        // Position.new(x, y, width, height), where the four bare names are calls on self given in
        // member order: for example x 10, y 20, width 800 and height 600 give a struct holding
        // those four numbers.
        IRubyObject position = this.getCallSite(83).call(context, self, positionClass, RuntimeHelpers.constructObjectArray(this.getCallSite(85).call(context, self, self), this.getCallSite(86).call(context, self, self), this.getCallSite(87).call(context, self, self), this.getCallSite(88).call(context, self, self)));
        // The struct goes to the block supplied with the call, and that block's value is returned.
        return block.yield(context, position, false);
    }
    
    /**
     * Checks for two arguments, then forwards the block as well.
     */
    public IRubyObject method__16$RUBY$create_position_struct(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 2, 2);
        return this.method__16$RUBY$create_position_struct(context, self, args[0], args[1], block);
    }
    
    /**
     * Handler for get_export_path: opens a save dialog preset to default_export_file + "." +
     * transfer[:export_type], and on approval stores the chosen file's absolute path in
     * transfer[:export_path]. Any other outcome raises UserCanceledError with "User canceled
     * export file choice.", so the caller sees a cancel as an exception rather than a nil path.
     */
    @JRubyMethod(
        name = {"prompt_user_for_export_path"},
        frame = true,
        required = 2,
        optional = 0,
        rest = false
    )
    public IRubyObject method__17$RUBY$prompt_user_for_export_path(ThreadContext context, IRubyObject self, IRubyObject model, IRubyObject transfer, Block block) {
        Ruby runtime = context.getRuntime();
        setPosition(context, 112);
        // Each Java::javax.swing lookup first checks whether the package object is a module: if
        // so, JFileChooser is read as a constant, otherwise it is called as a method. java.io.File
        // and APPROVE_OPTION are resolved the same way below.
        IRubyObject file_chooser = this.getCallSite(89).call(context, self,
                RuntimeHelpers.checkIsModule(this.getCallSite(90).call(context, self, this.getCallSite(91).call(context, self, this.getConstant(context, "Java", 15)))) instanceof RubyModule
                ? ((RubyModule) this.getCallSite(92).call(context, self, this.getCallSite(93).call(context, self, this.getConstant(context, "Java", 16)))).fastGetConstantFrom("JFileChooser")
                : this.getCallSite(94).call(context, self, this.getCallSite(95).call(context, self, this.getCallSite(96).call(context, self, this.getConstant(context, "Java", 17)))));
        setPosition(context, 113);
        // selected_file= takes a new java.io.File whose name is the concatenation: for
        // default_export_file "report" and export_type "csv" the name is report.csv.
        RuntimeHelpers.doAttrAsgn(file_chooser, file_chooser != self ? this.getCallSite(97) : this.getCallSite(98),
                this.getCallSite(99).call(context, self,
                        RuntimeHelpers.checkIsModule(this.getCallSite(100).call(context, self, this.getCallSite(101).call(context, self, this.getConstant(context, "Java", 18)))) instanceof RubyModule
                        ? ((RubyModule) this.getCallSite(102).call(context, self, this.getCallSite(103).call(context, self, this.getConstant(context, "Java", 19)))).fastGetConstantFrom("File")
                        : this.getCallSite(104).call(context, self, this.getCallSite(105).call(context, self, this.getCallSite(106).call(context, self, this.getConstant(context, "Java", 20)))),
                        runtime.newString().append(this.getCallSite(107).call(context, self, model).asString())
                                .append(runtime.newStringShared(getByteList(26)))
                                .append(this.getCallSite(108).call(context, self, transfer, getSymbol(runtime, 38, "export_type")).asString())),
                context, self);
        setPosition(context, 114);
        // show_save_dialog is parented to @main_view_component; as a modal JFileChooser call, it
        // blocks until the dialog closes and returns an option code.
        IRubyObject result = this.getCallSite(109).call(context, self, file_chooser, RuntimeHelpers.getInstanceVariable(self, runtime, "@main_view_component"));
        setPosition(context, 115);
        // APPROVE_OPTION goes through two nested module checks, first on javax.swing and then on
        // JFileChooser itself, and each check falls back to a method call.
        IRubyObject approveOption = RuntimeHelpers.checkIsModule(
                RuntimeHelpers.checkIsModule(this.getCallSite(111).call(context, self, this.getCallSite(112).call(context, self, this.getConstant(context, "Java", 21)))) instanceof RubyModule
                ? ((RubyModule) this.getCallSite(113).call(context, self, this.getCallSite(114).call(context, self, this.getConstant(context, "Java", 22)))).fastGetConstantFrom("JFileChooser")
                : this.getCallSite(115).call(context, self, this.getCallSite(116).call(context, self, this.getCallSite(117).call(context, self, this.getConstant(context, "Java", 23))))) instanceof RubyModule
                ? ((RubyModule) (RuntimeHelpers.checkIsModule(this.getCallSite(118).call(context, self, this.getCallSite(119).call(context, self, this.getConstant(context, "Java", 24)))) instanceof RubyModule
                        ? ((RubyModule) this.getCallSite(120).call(context, self, this.getCallSite(121).call(context, self, this.getConstant(context, "Java", 25)))).fastGetConstantFrom("JFileChooser")
                        : this.getCallSite(122).call(context, self, this.getCallSite(123).call(context, self, this.getCallSite(124).call(context, self, this.getConstant(context, "Java", 26)))))).fastGetConstantFrom("APPROVE_OPTION")
                : this.getCallSite(125).call(context, self,
                        RuntimeHelpers.checkIsModule(this.getCallSite(126).call(context, self, this.getCallSite(127).call(context, self, this.getConstant(context, "Java", 27)))) instanceof RubyModule
                        ? ((RubyModule) this.getCallSite(128).call(context, self, this.getCallSite(129).call(context, self, this.getConstant(context, "Java", 28)))).fastGetConstantFrom("JFileChooser")
                        : this.getCallSite(130).call(context, self, this.getCallSite(131).call(context, self, this.getCallSite(132).call(context, self, this.getConstant(context, "Java", 29)))));
        IRubyObject ifResult;
        // APPROVE_OPTION == result: only approval stores a path; the cancel and error codes both
        // take the raise branch.
        if (this.getCallSite(110).call(context, self, approveOption, result).isTrue()) {
            setPosition(context, 116);
            // transfer[:export_path] = file_chooser.selected_file.absolute_path, and that
            // assignment's value is what the method returns.
            ifResult = RuntimeHelpers.doAttrAsgn(transfer, transfer != self ? this.getCallSite(133) : this.getCallSite(134), getSymbol(runtime, 39, "export_path"), this.getCallSite(135).call(context, self, this.getCallSite(136).call(context, self, file_chooser)), context, self);
        } else {
            setPosition(context, 118);
            // raise(UserCanceledError.new(message)); this branch never returns normally.
            ifResult = this.getCallSite(137).call(context, self, self, this.getCallSite(138).call(context, self, this.getConstant(context, "UserCanceledError", 30), runtime.newStringShared(getByteList(27))));
        }

        return ifResult;
    }
    
    /**
     * Checks for two arguments before prompting.
     */
    public IRubyObject method__17$RUBY$prompt_user_for_export_path(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 2, 2);
        return this.method__17$RUBY$prompt_user_for_export_path(context, self, args[0], args[1], block);
    }
    
    @JRubyMethod(
        name = {"add_logs"},
        frame = true,
        required = 2,
        optional = 0,
        rest = false
    )
    public IRubyObject method__18$RUBY$add_logs(ThreadContext context, IRubyObject self, IRubyObject category_node, IRubyObject logs, Block block) {
        Ruby runtime = context.getRuntime();
        IRubyObject nil = runtime.getNil();
        DynamicScope currentScope = context.getCurrentScope();
        Arrays.fill(currentScope.getValues(), nil);
        currentScope.setValueZeroDepthZero(category_node);
        // Scope slots hold category_node in 0 and logs in 1; the block reads slot 0 through its
        // captured scope.
        currentScope.setValueOneDepthZero(logs);
        setPosition(context, 125);
        return this.getCallSite(140).callIter(context, self, this.getCallSite(141).call(context, self, currentScope.getValueOneDepthZeroOrNil(nil)), RuntimeHelpers.createBlock(context, self, this.getAddLogBlockBody(context)));
    }
    
    public IRubyObject block_4$RUBY$__block__(ThreadContext context, IRubyObject self, IRubyObject log) {
        Ruby runtime = context.getRuntime();
        IRubyObject nil = runtime.getNil();
        DynamicScope currentScope = context.getCurrentScope();

        while (true) {
            try {
                setPosition(context, 126);
                // A fresh node created with no arguments, so it starts without a user object.
                IRubyObject node = this.getCallSite(142).call(context, self, this.getConstant(context, "DefaultMutableTreeTableNode", 31));
                setPosition(context, 127);
                // log.children.size < 2: with zero or one child the node's user object becomes
                // log.database_id, which get_selected_id returns when the node is selected; with
                // two or more it stays unset.
                if (this.getCallSite(143).call(context, self, this.getCallSite(144).call(context, self, this.getCallSite(145).call(context, self, log)), RubyFixnum.two(runtime)).isTrue()) {
                    RuntimeHelpers.doAttrAsgn(node, node != self ? this.getCallSite(146) : this.getCallSite(147), this.getCallSite(148).call(context, self, log), context, self);
                }
                setPosition(context, 128);
                // insert_node_into(node, category_node, 0) puts the node first among
                // category_node's children; category_node comes from slot 0 of add_logs's captured
                // scope.
                this.getCallSite(149).call(context, self, this.getCallSite(150).call(context, self, this.getCallSite(151).call(context, self, self)), node, currentScope.getNextCapturedScope().getValueZeroDepthZeroOrNil(nil), RubyFixnum.zero(runtime));
                setPosition(context, 130);
                // Column 0 (Log) gets log.log.
                this.getCallSite(152).call(context, self, RuntimeHelpers.getInstanceVariable(self, runtime, "@set_value_at"), this.getCallSite(153).call(context, self, log), node, RubyFixnum.zero(runtime));
                setPosition(context, 131);
                // Column 1 (Date) gets log.date formatted with "%B %d, %Y": full month name,
                // two-digit day and four-digit year.
                this.getCallSite(154).call(context, self, RuntimeHelpers.getInstanceVariable(self, runtime, "@set_value_at"), this.getCallSite(155).call(context, self, this.getCallSite(156).call(context, self, log), runtime.newStringShared(getByteList(28))), node, RubyFixnum.one(runtime));
                setPosition(context, 132);
                // Column 2 (Time) gets sprintf("%0.2f", log.duration): a duration of 1.5 becomes
                // "1.50" and 2 becomes "2.00".
                this.getCallSite(157).call(context, self, RuntimeHelpers.getInstanceVariable(self, runtime, "@set_value_at"), this.getCallSite(158).call(context, self, self, runtime.newStringShared(getByteList(29)), this.getCallSite(159).call(context, self, log)), node, RubyFixnum.two(runtime));
                setPosition(context, 133);
                CallSite billableCallSite = this.getCallSite(160);
                IRubyObject setValueAt = RuntimeHelpers.getInstanceVariable(self, runtime, "@set_value_at");
                CallSite equalsSite = this.getCallSite(161);
                RubyBoolean trueValue = runtime.getTrue();
                context.pollThreadEvents();
                // Column 3 (Billable) is "yes" only when true == log.billable; false, nil or any
                // other value leaves an empty string.
                billableCallSite.call(context, self, setValueAt, equalsSite.call(context, self, trueValue, this.getCallSite(162).call(context, self, log)).isTrue() ? runtime.newStringShared(getByteList(30)) : runtime.newStringShared(getByteList(11)), node, RubyFixnum.three(runtime));
                setPosition(context, 134);
                IRubyObject ifResult;
                // Recurses into log.children only when there are more than one. With two children
                // both become sub-nodes of node; with exactly one child no sub-node is added, and
                // the node carries database_id instead.
                if (this.getCallSite(163).call(context, self, this.getCallSite(164).call(context, self, this.getCallSite(165).call(context, self, log)), RubyFixnum.one(runtime)).isTrue()) {
                    setPosition(context, 135);
                    ifResult = this.getCallSite(166).call(context, self, self, node, this.getCallSite(167).call(context, self, log));
                } else {
                    ifResult = nil;
                }
                return ifResult;
            } catch (JumpException.RedoJump redo) {
            }
        }
    }
    
    /**
     * Arity 1; the name list holds the parameter log and the block-local node.
     */
    private BlockBody getAddLogBlockBody(ThreadContext context) {
        BlockBody blockBody = this.addLogBlockBody;
        if (blockBody == null) {
            this.addLogBlockBody = blockBody = RuntimeHelpers.createCompiledBlockBody(context, this, "block_4$RUBY$__block__", 1, RuntimeHelpers.constructStringArray("log", "node"), false, BlockBody.ARRAY, true);
        }

        return blockBody;
    }
    
    /**
     * Checks for two arguments, category_node and logs.
     */
    public IRubyObject method__18$RUBY$add_logs(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 2, 2);
        return this.method__18$RUBY$add_logs(context, self, args[0], args[1], block);
    }
    
    /**
     * Adds one category row under parent_node: inserts a new node at index 0, writes name to
     * column 0 and the formatted duration to column 2, sets the node's user object to the name,
     * adds the row's logs, then recurses into each sub-category. Columns 1 and 3 keep the default
     * row's empty strings.
     */
    @JRubyMethod(
        name = {"add_sub_categories"},
        frame = true,
        required = 2,
        optional = 0,
        rest = false
    )
    public IRubyObject method__19$RUBY$add_sub_categories(ThreadContext context, IRubyObject self, IRubyObject parent_node, IRubyObject row_object, Block block) {
        Ruby runtime = context.getRuntime();
        IRubyObject nil = runtime.getNil();
        DynamicScope currentScope = context.getCurrentScope();
        Arrays.fill(currentScope.getValues(), nil);
        currentScope.setValueZeroDepthZero(parent_node);
        currentScope.setValueOneDepthZero(row_object);
        setPosition(context, 141);
        // The new node goes into scope slot 2 so the sub-category block can read it.
        currentScope.setValueTwoDepthZero(this.getCallSite(168).call(context, self, this.getConstant(context, "DefaultMutableTreeTableNode", 32)));
        setPosition(context, 142);
        // Inserts node at index 0 of parent_node, which is either the root or the enclosing
        // category's node.
        this.getCallSite(169).call(context, self, this.getCallSite(170).call(context, self, this.getCallSite(171).call(context, self, self)), currentScope.getValueTwoDepthZeroOrNil(nil), currentScope.getValueZeroDepthZeroOrNil(nil), RubyFixnum.zero(runtime));
        setPosition(context, 143);
        this.getCallSite(172).call(context, self, RuntimeHelpers.getInstanceVariable(self, runtime, "@set_value_at"), this.getCallSite(173).call(context, self, currentScope.getValueOneDepthZeroOrNil(nil)), currentScope.getValueTwoDepthZeroOrNil(nil), RubyFixnum.zero(runtime));
        setPosition(context, 144);
        // sprintf("%0.2f", duration): 3.456 becomes "3.46".
        this.getCallSite(174).call(context, self, RuntimeHelpers.getInstanceVariable(self, runtime, "@set_value_at"), this.getCallSite(175).call(context, self, self, runtime.newStringShared(getByteList(29)), this.getCallSite(176).call(context, self, currentScope.getValueOneDepthZeroOrNil(nil))), currentScope.getValueTwoDepthZeroOrNil(nil), RubyFixnum.two(runtime));
        setPosition(context, 145);
        IRubyObject node = currentScope.getValueTwoDepthZeroOrNil(nil);
        // node.user_object = row_object.name, which get_selected_id returns for a selected
        // category.
        RuntimeHelpers.doAttrAsgn(node, node != self ? this.getCallSite(177) : this.getCallSite(178), this.getCallSite(179).call(context, self, currentScope.getValueOneDepthZeroOrNil(nil)), context, self);
        setPosition(context, 146);
        // add_logs(node, row_object.children) runs before the sub-categories, so the
        // sub-categories are inserted at index 0 after the logs and end up in front of them.
        this.getCallSite(180).call(context, self, self, currentScope.getValueTwoDepthZeroOrNil(nil), this.getCallSite(181).call(context, self, currentScope.getValueOneDepthZeroOrNil(nil)));
        setPosition(context, 148);
        // Iterates sub_categories in forward order with index-0 inserts, so for [s1, s2] the
        // node's children become s2, s1, then the logs.
        return this.getCallSite(182).callIter(context, self, this.getCallSite(183).call(context, self, currentScope.getValueOneDepthZeroOrNil(nil)), RuntimeHelpers.createBlock(context, self, this.getAddSubCategoryBlockBody(context)));
    }
    
    /**
     * Calls add_sub_categories(node, sub_category), reading node from slot 2 of the enclosing
     * call's scope, so the tree's depth follows the category nesting.
     */
    public IRubyObject block_5$RUBY$__block__(ThreadContext context, IRubyObject self, IRubyObject sub_category) {
        Ruby runtime = context.getRuntime();
        IRubyObject nil = runtime.getNil();
        DynamicScope currentScope = context.getCurrentScope();

        while (true) {
            try {
                setPosition(context, 148);
                return this.getCallSite(184).call(context, self, self, currentScope.getNextCapturedScope().getValueTwoDepthZeroOrNil(nil), sub_category);
            } catch (JumpException.RedoJump redo) {
            }
        }
    }
    
    /**
     * One parameter, sub_category; built once and shared by every level of recursion.
     */
    private BlockBody getAddSubCategoryBlockBody(ThreadContext context) {
        BlockBody blockBody = this.addSubCategoryBlockBody;
        if (blockBody == null) {
            this.addSubCategoryBlockBody = blockBody = RuntimeHelpers.createCompiledBlockBody(context, this, "block_5$RUBY$__block__", 1, RuntimeHelpers.constructStringArray("sub_category"), false, BlockBody.ARRAY, true);
        }

        return blockBody;
    }
    
    /**
     * Checks for two arguments, parent_node and row_object.
     */
    public IRubyObject method__19$RUBY$add_sub_categories(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 2, 2);
        return this.method__19$RUBY$add_sub_categories(context, self, args[0], args[1], block);
    }
    
    @JRubyMethod(
        name = {"set_column_widths"},
        frame = true,
        required = 0,
        optional = 0,
        rest = false
    )
    public IRubyObject method__20$RUBY$set_column_widths(ThreadContext context, IRubyObject self, Block block) {
        Ruby runtime = context.getRuntime();
        setPosition(context, 152);
        IRubyObject column_model = this.getCallSite(185).call(context, self, this.getCallSite(186).call(context, self, self));
        setPosition(context, 153);
        // In getFixnum, the first number is the cache slot and the second is the width in pixels.
        this.getCallSite(187).call(context, self, this.getCallSite(188).call(context, self, column_model, RubyFixnum.zero(runtime)), getFixnum(runtime, 0, 300));
        setPosition(context, 155);
        this.getCallSite(189).call(context, self, this.getCallSite(190).call(context, self, column_model, RubyFixnum.one(runtime)), getFixnum(runtime, 1, 160));
        setPosition(context, 156);
        this.getCallSite(191).call(context, self, this.getCallSite(192).call(context, self, column_model, RubyFixnum.one(runtime)), getFixnum(runtime, 2, 160));
        setPosition(context, 158);
        this.getCallSite(193).call(context, self, this.getCallSite(194).call(context, self, column_model, RubyFixnum.two(runtime)), getFixnum(runtime, 3, 75));
        setPosition(context, 159);
        this.getCallSite(195).call(context, self, this.getCallSite(196).call(context, self, column_model, RubyFixnum.two(runtime)), getFixnum(runtime, 4, 75));
        setPosition(context, 161);
        this.getCallSite(197).call(context, self, this.getCallSite(198).call(context, self, column_model, RubyFixnum.three(runtime)), getFixnum(runtime, 5, 50));
        setPosition(context, 162);
        return this.getCallSite(199).call(context, self, this.getCallSite(200).call(context, self, column_model, RubyFixnum.three(runtime)), getFixnum(runtime, 6, 50));
    }
    
    /**
     * Checks for no arguments before setting the widths.
     */
    public IRubyObject method__20$RUBY$set_column_widths(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return this.method__20$RUBY$set_column_widths(context, self, block);
    }
    
    /**
     * Runs the ReportView body after checking that no arguments were passed.
     */
    public IRubyObject class_7$RUBY$ReportView(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return this.class_7$RUBY$ReportView(context, self, block);
    }
    
    /**
     * Checks for no arguments before running the top level.
     */
    public IRubyObject __file__(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return this.__file__(context, self, block);
    }
    
    /**
     * Entry point the runtime uses to load the script: preLoad and postLoad bracket the run, and
     * the finally ensures postLoad happens even when __file__ raises.
     */
    public IRubyObject load(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        try {
            RuntimeHelpers.preLoad(context, new String[0]);
            return this.__file__(context, self, args, block);
        } finally {
            RuntimeHelpers.postLoad(context);
        }
    }
    
    /**
     * Standalone start: creates a fresh runtime whose ARGV is the command-line arguments and loads
     * the script against its top-level self, with no script arguments and no block.
     */
    public static void main(String[] args) {
        report_view script = new report_view();
        RubyInstanceConfig config = new RubyInstanceConfig();
        config.setArgv(args);
        Ruby ruby = Ruby.newInstance(config);
        
        script.load(ruby.getCurrentContext(), ruby.getTopSelf(), IRubyObject.NULL_ARRAY, Block.NULL_BLOCK);
    }
    
    /**
     * Records the script file and a position in the thread context, so errors and backtraces name
     * the current step.
     */
    private static void setPosition(ThreadContext context, int position) {
        context.setFileAndLine("src/report/report_view.rb", position);
    }
    
    /**
     * The index must be 0 to 30; any other value throws ArrayIndexOutOfBoundsException.
     */
    private static final ByteList getByteList(int i) {
        return byteLists[i];
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable, checked or not, is thrown
        // unchanged.
        throw (T) thrown;
    }
}
