/*
 * Defines the Ruby class ReportModel inside a JRuby runtime: it turns time-log records into a
 * per-category tree and exports that tree as CSV or XML. Loading runs __file__, which requires the
 * dependencies and then runs the class body; the class body declares accessors and binds each Ruby
 * method name to the Java method that implements it. load_report_data is the entry point: it reads
 * the categories, calls load_log_data to merge Timelog records into rows, and stores one tree per
 * top-level category in @report_data via build_category and find_sub_categories. export_to only
 * writes what @report_data already holds, so it must follow load_report_data. Ruby blocks are Java
 * methods reached through lazily cached BlockBody fields, and they share the enclosing method's
 * locals through the captured DynamicScope slots.
 */
package src.report;

import java.util.Arrays;

import org.jruby.Ruby;
import org.jruby.RubyArray;
import org.jruby.RubyBoolean;
import org.jruby.RubyClass;
import org.jruby.RubyFixnum;
import org.jruby.RubyHash;
import org.jruby.RubyInstanceConfig;
import org.jruby.RubyRegexp;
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
 * Holds one call-site table, the symbol and constant caches, and one BlockBody per Ruby block.
 * Every Ruby method of ReportModel is an instance method here that takes the ThreadContext and the
 * receiver (containingObject) explicitly.
 */
public class report_model extends AbstractScript {
    private final Class reportModelClass;
    /**
     * Each BlockBody field stays null until its getter first runs, then holds the body built there
     * for reuse on every later call.
     */
    private BlockBody categoryFilterBody;
    private BlockBody reportDataAppenderBody;
    private BlockBody csvFileWriterBody;
    private BlockBody xmlFileWriterBody;
    private BlockBody innerJoinBody;
    private BlockBody logRowUpdaterBody;
    private BlockBody rowComparatorBody;
    private BlockBody existingRowMatcherBody;
    private BlockBody categoryListBuilderBody;
    private BlockBody categoryRowSelectorBody;
    private BlockBody emptySubCategoryTestBody;
    private BlockBody subCategoryDurationSumBody;
    private BlockBody rowDurationSumBody;
    private BlockBody subCategoryNameMatcherBody;
    /**
     * Shared string literals read through getByteList; the static initializer fills all nine slots
     * before any instance exists.
     */
    private static final ByteList[] byteLists = new ByteList[9];
    
    /**
     * Registers every call site before any Ruby code runs, so each index that getCallSite reads
     * must be set here with the method name it dispatches.
     */
    public report_model() {
        try {
            reportModelClass = Class.forName("src.report.report_model");
            filename = "src/report/report_model.rb";

            // setCallSite returns the array, so this first call both creates and stores the
            // 144-entry table. Functional call sites are receiver-less calls on self, and variable
            // call sites are bare identifiers. These two kinds may reach private methods, which is
            // how load_log_data, find_existing_row, wrap_log_in_struct,
            // sort_rows_by_date_and_duration, build_category and find_sub_categories are called
            // after the class body makes them private.
            callSites = setCallSite(new CallSite[144], 143, "name");
            setCallSite(this.callSites, 142, "find_all");
            setCallSite(this.callSites, 141, "duration");
            setCallSite(this.callSites, 140, "+");
            setCallSite(this.callSites, 139, "inject");
            setCallSite(this.callSites, 138, "duration");
            setCallSite(this.callSites, 137, "+");
            setCallSite(this.callSites, 136, "inject");
            setCallSite(this.callSites, 135, "+");
            setCallSite(this.callSites, 134, "+");
            setCallSite(this.callSites, 133, "name");
            setCallSite(this.callSites, 132, "new");
            setCallSite(this.callSites, 131, "sub_categories");
            setCallSite(this.callSites, 130, "empty?");
            setCallSite(this.callSites, 129, "children");
            setCallSite(this.callSites, 128, "empty?");
            setCallSite(this.callSites, 127, "reject!");
            setCallSite(this.callSites, 126, "name");
            setCallSite(this.callSites, 125, "category");
            setCallSite(this.callSites, 124, "==");
            setCallSite(this.callSites, 123, "find_all");
            setFunctionalCallSite(this.callSites, 122, "build_category");
            setCallSite(this.callSites, 121, "<<");
            setCallSite(this.callSites, 120, "name");
            setFunctionalCallSite(this.callSites, 119, "find_sub_categories");
            setCallSite(this.callSites, 118, "inject");
            setFunctionalCallSite(this.callSites, 117, "wrap_log_in_struct");
            setCallSite(this.callSites, 116, "billable");
            setCallSite(this.callSites, 115, "duration_in_hours");
            setCallSite(this.callSites, 114, "text");
            setCallSite(this.callSites, 113, "category");
            setCallSite(this.callSites, 112, "name");
            setCallSite(this.callSites, 111, "start_time");
            setCallSite(this.callSites, 110, "id");
            setCallSite(this.callSites, 109, "new");
            setCallSite(this.callSites, 108, "billable");
            setCallSite(this.callSites, 107, "billable");
            setCallSite(this.callSites, 106, "==");
            setCallSite(this.callSites, 105, "text");
            setCallSite(this.callSites, 104, "strip");
            setCallSite(this.callSites, 103, "downcase");
            setCallSite(this.callSites, 102, "log");
            setCallSite(this.callSites, 101, "strip");
            setCallSite(this.callSites, 100, "downcase");
            setCallSite(this.callSites, 99, "==");
            setCallSite(this.callSites, 98, "category");
            setCallSite(this.callSites, 97, "name");
            setCallSite(this.callSites, 96, "category");
            setCallSite(this.callSites, 95, "==");
            setCallSite(this.callSites, 94, "day");
            setCallSite(this.callSites, 93, "date");
            setCallSite(this.callSites, 92, "day");
            setCallSite(this.callSites, 91, "==");
            setCallSite(this.callSites, 90, "month");
            setCallSite(this.callSites, 89, "date");
            setCallSite(this.callSites, 88, "month");
            setCallSite(this.callSites, 87, "==");
            setCallSite(this.callSites, 86, "year");
            setCallSite(this.callSites, 85, "date");
            setCallSite(this.callSites, 84, "year");
            setCallSite(this.callSites, 83, "==");
            setCallSite(this.callSites, 82, "find");
            setCallSite(this.callSites, 81, "start_time");
            setCallSite(this.callSites, 80, "duration");
            setCallSite(this.callSites, 79, "duration");
            setCallSite(this.callSites, 78, "<=>");
            setCallSite(this.callSites, 77, "==");
            setCallSite(this.callSites, 76, "date");
            setCallSite(this.callSites, 75, "date");
            setCallSite(this.callSites, 74, "<=>");
            setCallSite(this.callSites, 73, "sort");
            setFunctionalCallSite(this.callSites, 72, "sort_rows_by_date_and_duration");
            setFunctionalCallSite(this.callSites, 71, "wrap_log_in_struct");
            setCallSite(this.callSites, 70, "<<");
            setCallSite(this.callSites, 69, "duration=");
            setCallSite(this.callSites, 68, "+");
            setCallSite(this.callSites, 67, "duration");
            setCallSite(this.callSites, 66, "duration_in_hours");
            setFunctionalCallSite(this.callSites, 65, "wrap_log_in_struct");
            setCallSite(this.callSites, 64, "children");
            setCallSite(this.callSites, 63, "<<");
            setFunctionalCallSite(this.callSites, 62, "find_existing_row");
            setCallSite(this.callSites, 61, "each");
            setCallSite(this.callSites, 60, "all");
            setCallSite(this.callSites, 59, "[]");
            setCallSite(this.callSites, 58, "[]");
            setCallSite(this.callSites, 57, "inner_join");
            setCallSite(this.callSites, 56, "each");
            setCallSite(this.callSites, 55, "filter");
            setCallSite(this.callSites, 54, "filter");
            setCallSite(this.callSites, 53, "all");
            setCallSite(this.callSites, 52, "empty?");
            setCallSite(this.callSites, 51, "dataset");
            setCallSite(this.callSites, 50, "all");
            setCallSite(this.callSites, 49, "empty?");
            setCallSite(this.callSites, 48, "current_report");
            setCallSite(this.callSites, 47, "build_filter");
            setCallSite(this.callSites, 46, "current_report_is_empty?");
            setVariableCallSite(this.callSites, 45, "private");
            setCallSite(this.callSites, 44, "new");
            setCallSite(this.callSites, 43, "emit_from_report_data");
            setCallSite(this.callSites, 42, "open");
            setFunctionalCallSite(this.callSites, 41, "require");
            setCallSite(this.callSites, 40, "===");
            setCallSite(this.callSites, 39, "<<");
            setCallSite(this.callSites, 38, "open");
            setCallSite(this.callSites, 37, "new");
            setCallSite(this.callSites, 36, "emit_from_report_data");
            setFunctionalCallSite(this.callSites, 35, "require");
            setCallSite(this.callSites, 34, "===");
            setCallSite(this.callSites, 33, "first");
            setCallSite(this.callSites, 32, "report_id");
            setCallSite(this.callSites, 31, "==");
            setCallSite(this.callSites, 30, "size");
            setCallSite(this.callSites, 29, "==");
            setCallSite(this.callSites, 28, "empty?");
            setCallSite(this.callSites, 27, "nil?");
            setCallSite(this.callSites, 26, "current_report");
            setCallSite(this.callSites, 25, "name");
            setCallSite(this.callSites, 24, "<<");
            setCallSite(this.callSites, 23, "children");
            setCallSite(this.callSites, 22, "empty?");
            setCallSite(this.callSites, 21, "sub_categories");
            setCallSite(this.callSites, 20, "empty?");
            setFunctionalCallSite(this.callSites, 19, "build_category");
            setCallSite(this.callSites, 18, "name");
            setCallSite(this.callSites, 17, "index");
            setCallSite(this.callSites, 16, "nil?");
            setCallSite(this.callSites, 15, "find_all");
            setCallSite(this.callSites, 14, "each");
            setCallSite(this.callSites, 13, "backtrace");
            setFunctionalCallSite(this.callSites, 12, "puts");
            setFunctionalCallSite(this.callSites, 11, "puts");
            setVariableCallSite(this.callSites, 10, "load_log_data");
            setCallSite(this.callSites, 9, "dataset");
            setCallSite(this.callSites, 8, "order");
            setCallSite(this.callSites, 7, "all");
            setFunctionalCallSite(this.callSites, 6, "attr_writer");
            setFunctionalCallSite(this.callSites, 5, "attr_accessor");
            setFunctionalCallSite(this.callSites, 4, "attr_reader");
            setFunctionalCallSite(this.callSites, 3, "require");
            setFunctionalCallSite(this.callSites, 2, "require");
            setFunctionalCallSite(this.callSites, 1, "require");
            setFunctionalCallSite(this.callSites, 0, "require");
            // Sizes the symbol and constant caches. getSymbol uses indices 0 to 17 and getConstant
            // uses 0 to 9, and each lookup site gets its own slot, which is why File, Timelog and
            // OpenStruct appear under several indices.
            initSymbols(18);
            initConstants(10);
        } catch (Throwable t) {
            // Any failure, including a ClassNotFoundException from Class.forName, is thrown on
            // unchanged through rethrow$ instead of being wrapped.
            throw rethrow$(t);
        }
    }
    

    /**
     * Script body: requires timelog, category, ostruct and report in that order, then runs the
     * ReportModel class body and returns its value, which is the value of its last def.
     */
    @JRubyMethod(name = "__file__", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject __file__(ThreadContext context, IRubyObject containingObject, Block block) {
        Ruby runtime = context.getRuntime();

        // setPosition records the Ruby source file and the position that the next statement
        // reports in backtraces and error messages.
        setPosition(context, 0);
        getCallSite(0).call(context, containingObject, containingObject, runtime.newStringShared(getByteList(0)));
        setPosition(context, 1);
        getCallSite(1).call(context, containingObject, containingObject, runtime.newStringShared(getByteList(1)));
        setPosition(context, 2);
        getCallSite(2).call(context, containingObject, containingObject, runtime.newStringShared(getByteList(2)));
        setPosition(context, 3);
        getCallSite(3).call(context, containingObject, containingObject, runtime.newStringShared(getByteList(3)));
        setPosition(context, 5);
        return class_0$RUBY$ReportModel(context, containingObject, Block.NULL_BLOCK);
    }
    

    /**
     * Reopens ReportModel under the current namespace, or creates it with the default superclass
     * when absent, then runs the class body with the class itself as receiver.
     */
    public IRubyObject class_0$RUBY$ReportModel(ThreadContext context, IRubyObject containingObject, Block block) {
        Ruby runtime = context.getRuntime();
        IRubyObject nil = runtime.getNil();

        RubyClass reportModel = RuntimeHelpers.prepareClassNamespace(context, nil).defineOrGetClassUnder("ReportModel", null);
        // preCompiledClass pushes the class frame and scope; the finally block pops them with
        // postCompiledClass even when a def or accessor call raises.
        context.preCompiledClass(reportModel, new String[0]);
        DynamicScope currentScope = context.getCurrentScope();
        IRubyObject[] values = currentScope.getValues();
        // Clears the class-body scope so that no slot holds a value from an earlier evaluation.
        Arrays.fill(values, nil);
        try {
            setPosition(context, 6);
            // Declares report_data and reports as readers, current_report as reader and writer,
            // and filter_selection_model as writer only, so outside code must assign
            // @filter_selection_model and @reports.
            getCallSite(4).call(context, reportModel, reportModel, getSymbol(runtime, 0, "report_data"), getSymbol(runtime, 1, "reports"));
            setPosition(context, 7);
            getCallSite(5).call(context, reportModel, reportModel, getSymbol(runtime, 2, "current_report"));
            setPosition(context, 8);
            getCallSite(6).call(context, reportModel, reportModel, getSymbol(runtime, 3, "filter_selection_model"));

            setPosition(context, 10);
            // Each def binds a Ruby method name to the Java method named next. The string array
            // names the local-variable slots of that method's scope, so slot 0 is the first name,
            // and the numbers that follow describe its arity. FRAME_ONLY methods keep no locals
            // and get no scope.
            RuntimeHelpers.def(context, reportModel, this, "load_report_data", "method__1$RUBY$load_report_data", RuntimeHelpers.constructStringArray("categories", "rows", "e"), 0, 0, 0, -1, CallConfiguration.FRAME_AND_SCOPE);

            setPosition(context, 28);
            RuntimeHelpers.def(context, reportModel, this, "default_export_file", "method__4$RUBY$default_export_file", new String[0], 0, 0, 0, -1, CallConfiguration.FRAME_ONLY);

            setPosition(context, 32);
            RuntimeHelpers.def(context, reportModel, this, "report_list_empty?", "method__5$RUBY$report_list_empty_p_", new String[0], 0, 0, 0, -1, CallConfiguration.FRAME_ONLY);

            setPosition(context, 38);
            RuntimeHelpers.def(context, reportModel, this, "export_to", "method__6$RUBY$export_to", RuntimeHelpers.constructStringArray("path", "exporter", "export_data"), 2, 2, 0, -1, CallConfiguration.FRAME_AND_SCOPE);

            setPosition(context, 54);
            // Calls private with no arguments, which makes every def after it private;
            // load_report_data, default_export_file, report_list_empty? and export_to stay public.
            getCallSite(45).call(context, reportModel, reportModel);
            setPosition(context, 56);
            RuntimeHelpers.def(context, reportModel, this, "load_log_data", "method__7$RUBY$load_log_data", RuntimeHelpers.constructStringArray("rows", "filter", "joins", "logs", "dataset"), 0, 0, 0, -1, CallConfiguration.FRAME_AND_SCOPE);

            setPosition(context, 89);
            RuntimeHelpers.def(context, reportModel, this, "sort_rows_by_date_and_duration", "method__8$RUBY$sort_rows_by_date_and_duration", RuntimeHelpers.constructStringArray("rows"), 1, 1, 0, -1, CallConfiguration.FRAME_AND_SCOPE);

            setPosition(context, 97);
            RuntimeHelpers.def(context, reportModel, this, "find_existing_row", "method__9$RUBY$find_existing_row", RuntimeHelpers.constructStringArray("log", "rows", "log_start", "result"), 2, 2, 0, -1, CallConfiguration.FRAME_AND_SCOPE);

            setPosition(context, 111);
            // FRAME_AND_DUMMY_SCOPE fits wrap_log_in_struct because it reads only its two
            // arguments and keeps no locals in a scope.
            RuntimeHelpers.def(context, reportModel, this, "wrap_log_in_struct", "method__10$RUBY$wrap_log_in_struct", RuntimeHelpers.constructStringArray("log", "add_as_child"), 2, 2, 0, -1, CallConfiguration.FRAME_AND_DUMMY_SCOPE);

            setPosition(context, 122);
            RuntimeHelpers.def(context, reportModel, this, "build_category", "method__11$RUBY$build_category", RuntimeHelpers.constructStringArray("categories", "rows", "category", "sub_categories", "children"), 3, 3, 0, -1, CallConfiguration.FRAME_AND_SCOPE);

            setPosition(context, 137);
            // The result of this final def becomes the value of the class body, and so of __file__
            // and load.
            return RuntimeHelpers.def(context, reportModel, this, "find_sub_categories", "method__12$RUBY$find_sub_categories", RuntimeHelpers.constructStringArray("categories", "category_name"), 2, 2, 0, -1, CallConfiguration.FRAME_AND_SCOPE);
        } finally {
            context.postCompiledClass();
        }
    }
    

    @JRubyMethod(name = "load_report_data", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__1$RUBY$load_report_data(ThreadContext context, IRubyObject containingObject, Block block) {
        Ruby runtime = context.getRuntime();
        IRubyObject nil = runtime.getNil();

        DynamicScope currentScope = context.getCurrentScope();
        // Resets every local to nil, so when load_log_data raises and the rescue runs, rows stays
        // nil instead of holding an earlier value.
        Arrays.fill(currentScope.getValues(), nil);

        setPosition(context, 12);

        // Assigns a new array instead of clearing the old one, so a caller that kept the previous
        // report_data array still sees its old contents.
        RuntimeHelpers.setInstanceVariable(runtime.newArray(), containingObject, "@report_data");
        setPosition(context, 14);
        // Runs Category.dataset.order(:name).all. The name order decides the order of top-level
        // trees in @report_data and of sub-categories inside each tree, because find_all and
        // inject keep the order of the list they walk.
        currentScope.setValueZeroDepthZero(getCallSite(7).call(context, containingObject, getCallSite(8).call(context, containingObject, getCallSite(9).call(context, containingObject, getConstant(context, "Category", 0)), getSymbol(runtime, 4, "name"))));
        setPosition(context, 15);
        // stores the loaded rows in the "rows" local
        rescue_1$RUBY$__rescue___2(context, containingObject, block);
        setPosition(context, 22);
        // Chains categories.find_all(top-level test).each(appender). The test keeps names without
        // a colon, and the appender builds and stores each tree. The return value is what each
        // returns, the filtered array.
        return getCallSite(14).callIter(context, containingObject, getCallSite(15).callIter(context, containingObject, currentScope.getValueZeroDepthZeroOrNil(nil), RuntimeHelpers.createBlock(context, containingObject, getCategoryFilterBody(context))), RuntimeHelpers.createBlock(context, containingObject, getReportDataAppenderBody(context)));
    }
    

    /**
     * Runs the protected body in a loop so that a retry from the rescue clause restarts it. $! is
     * saved first and restored on normal exit and on flow-control exits such as break, next or
     * return, so the caller sees the error state it had before.
     */
    public IRubyObject rescue_1$RUBY$__rescue___2(ThreadContext context, IRubyObject containingObject, Block block) {
        Ruby runtime = context.getRuntime();

        DynamicScope currentScope = context.getCurrentScope();

        IRubyObject errorInfo = RuntimeHelpers.getErrorInfo(runtime);
        while (true) {
            IRubyObject result;
            try {
                setPosition(context, 16);
                
                // Calls load_log_data through the variable call site and stores the returned array
                // in rows (slot 1). The value of this assignment is also the rescue's result when
                // nothing is raised.
                result = currentScope.setValueOneDepthZero(getCallSite(10).call(context, containingObject, containingObject));
            } catch (JumpException.FlowControlException flowControl) {
                RuntimeHelpers.setErrorInfo(runtime, errorInfo);
                throw flowControl;
            } catch (Exception exception) {
                try {
                    // Only StandardError and its subclasses are handled here; any other exception
                    // is rethrown and leaves load_report_data.
                    if (!RuntimeHelpers.isJavaExceptionHandled(exception, RuntimeHelpers.constructObjectArray(runtime.getClass("StandardError")), runtime, context, containingObject).isTrue()) {
                        throw exception;
                    }
                    // rescue at line 17
                    RuntimeHelpers.storeExceptionInErrorInfo(exception, context);
                    // The rescue clause's value becomes this method's result but is never assigned
                    // to rows; only a successful call stores into slot 1.
                    result = rescue_line_17_3(context, containingObject, block);
                    RuntimeHelpers.clearErrorInfo(context);
                } catch (JumpException.RetryJump retryJump) {
                    continue;
                } catch (JumpException.FlowControlException flowControl) {
                    RuntimeHelpers.setErrorInfo(runtime, errorInfo);
                    throw flowControl;
                }
            }
            RuntimeHelpers.setErrorInfo(runtime, errorInfo);
            return result;
        }
    }
    

    /**
     * Binds $! to the local e (slot 2), prints it with puts, then puts its backtrace one frame per
     * line. The returned value is that of the last puts, nil.
     */
    public IRubyObject rescue_line_17_3(ThreadContext context, IRubyObject containingObject, Block block) {
        Ruby runtime = context.getRuntime();
        IRubyObject nil = runtime.getNil();

        DynamicScope currentScope = context.getCurrentScope();
        
        currentScope.setValueTwoDepthZero(RuntimeHelpers.getGlobalVariable(runtime, "$!"));
        setPosition(context, 18);
        getCallSite(11).call(context, containingObject, containingObject, currentScope.getValueTwoDepthZeroOrNil(nil));
        setPosition(context, 19);
        return getCallSite(12).call(context, containingObject, containingObject, getCallSite(13).call(context, containingObject, currentScope.getValueTwoDepthZeroOrNil(nil)));
    }
    

    /**
     * Top-level test for load_report_data: category.name.index(":").nil?. "Work" is kept because
     * index gives nil, and "Work:Meetings" is dropped because index gives 4.
     */
    public IRubyObject block_0$RUBY$__block__(ThreadContext context, IRubyObject containingObject, IRubyObject category) {
        Ruby runtime = context.getRuntime();

        DynamicScope currentScope = context.getCurrentScope();
        // The loop lets a Ruby redo inside the block re-run its body: a RedoJump is caught and the
        // body starts again. The other blocks below use the same pattern.
        flow: while (true) {
            try {
        
                setPosition(context, 22);
                return getCallSite(16).call(context, containingObject, getCallSite(17).call(context, containingObject, getCallSite(18).call(context, containingObject, category), runtime.newStringShared(getByteList(4))));
            
            } catch (JumpException.RedoJump $re1) {
                // do nothing, redo
            }
        }
    }
    

    /**
     * Builds the body on first call and caches it. 1 is the block's parameter count, and the name
     * list gives its scope slots.
     */
    private BlockBody getCategoryFilterBody(ThreadContext context) {
        BlockBody blockBody = this.categoryFilterBody;
        if (blockBody == null) {
            blockBody = (this.categoryFilterBody = RuntimeHelpers.createCompiledBlockBody(context, this, "block_0$RUBY$__block__", 1, RuntimeHelpers.constructStringArray("category"), false, BlockBody.ARRAY, true));
        }
        return blockBody;
    }
    

    public IRubyObject block_1$RUBY$__block__(ThreadContext context, IRubyObject containingObject, IRubyObject category) {
        Ruby runtime = context.getRuntime();

        DynamicScope currentScope = context.getCurrentScope();
        IRubyObject nil = runtime.getNil();
        IRubyObject category_struct = nil;
        IRubyObject ret_value = nil;
        flow: while (true) {
            try {
        
                setPosition(context, 23);
                category_struct = getCallSite(19).call(context, containingObject, containingObject, currentScope.getNextCapturedScope().getValueZeroDepthZeroOrNil(nil), currentScope.getNextCapturedScope().getValueOneDepthZeroOrNil(nil), category);
                setPosition(context, 24);
                // Short-circuits like Ruby's &&: children is checked only when sub_categories is
                // empty. For a category with neither, the test is true and nil is returned instead
                // of appending.
                ret_value = getCallSite(20).call(context, containingObject, getCallSite(21).call(context, containingObject, category_struct));
                if (ret_value.isTrue()) {
                    ret_value = getCallSite(22).call(context, containingObject, getCallSite(23).call(context, containingObject, category_struct));
                }
                return ret_value.isTrue() ? nil : getCallSite(24).call(context, containingObject, RuntimeHelpers.getInstanceVariable(containingObject, runtime, "@report_data"), category_struct);
            
            } catch (JumpException.RedoJump $re2) {
                // do nothing, redo
            }
        }
    }
    

    private BlockBody getReportDataAppenderBody(ThreadContext context) {
        BlockBody blockBody = this.reportDataAppenderBody;
        if (blockBody == null) {
            // category_struct is declared as a block-local slot next to the parameter, so each
            // iteration starts it fresh and it never reaches the method's scope.
            blockBody = (this.reportDataAppenderBody = RuntimeHelpers.createCompiledBlockBody(context, this, "block_1$RUBY$__block__", 1, RuntimeHelpers.constructStringArray("category", "category_struct"), false, BlockBody.ARRAY, true));
        }
        return blockBody;
    }
    

    /**
     * Array-argument entry: Arity.checkArgumentCount raises ArgumentError unless args has the
     * expected count, then the fixed-arity version runs. The other array overloads below work the
     * same way with their own counts.
     */
    public IRubyObject method__1$RUBY$load_report_data(ThreadContext context, IRubyObject containingObject, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return method__1$RUBY$load_report_data(context, containingObject, block);
    }
    

    @JRubyMethod(name = "default_export_file", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__4$RUBY$default_export_file(ThreadContext context, IRubyObject containingObject, Block block) {
        Ruby runtime = context.getRuntime();

        setPosition(context, 29);
        // The name is returned as current_report.name gives it; nothing here adds a directory or
        // an extension.
        return getCallSite(25).call(context, containingObject, getCallSite(26).call(context, containingObject, RuntimeHelpers.getInstanceVariable(containingObject, runtime, "@filter_selection_model")));
    }
    

    public IRubyObject method__4$RUBY$default_export_file(ThreadContext context, IRubyObject containingObject, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return method__4$RUBY$default_export_file(context, containingObject, block);
    }
    

    @JRubyMethod(name = "report_list_empty?", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__5$RUBY$report_list_empty_p_(ThreadContext context, IRubyObject containingObject, Block block) {
        Ruby runtime = context.getRuntime();

        setPosition(context, 33);
        // nil? is tested first, so empty? is sent only when @reports is not nil.
        IRubyObject result = getCallSite(27).call(context, containingObject, RuntimeHelpers.getInstanceVariable(containingObject, runtime, "@reports"));
        if (!result.isTrue()) {
            result = getCallSite(28).call(context, containingObject, RuntimeHelpers.getInstanceVariable(containingObject, runtime, "@reports"));
        }
        if (result.isTrue()) {
            RubyBoolean rb = runtime.getTrue();
            // pollThreadEvents lets the runtime act on pending thread events, such as a
            // Thread#raise, before the method returns.
            context.pollThreadEvents();
            return rb;
        }

        // a single report with id -1 also counts as an empty list
        setPosition(context, 34);
        // size == 1 is checked before first.report_id is read. A one-report list with report_id 5
        // gives false, one with report_id -1 gives true, and a two-report list gives false
        // whatever its ids.
        result = getCallSite(29).call(context, containingObject, getCallSite(30).call(context, containingObject, RuntimeHelpers.getInstanceVariable(containingObject, runtime, "@reports")), RubyFixnum.one(runtime));
        if (result.isTrue()) {
            result = getCallSite(31).call(context, containingObject, getCallSite(32).call(context, containingObject, getCallSite(33).call(context, containingObject, RuntimeHelpers.getInstanceVariable(containingObject, runtime, "@reports"))), RubyFixnum.minus_one(runtime));
        }
        if (result.isTrue()) {
            RubyBoolean rb = runtime.getTrue();
            context.pollThreadEvents();
            return rb;
        }

        setPosition(context, 35);
        RubyBoolean rb = runtime.getFalse();
        
        context.pollThreadEvents();
        return rb;
    }
    

    public IRubyObject method__5$RUBY$report_list_empty_p_(ThreadContext context, IRubyObject containingObject, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return method__5$RUBY$report_list_empty_p_(context, containingObject, block);
    }
    

    @JRubyMethod(name = "export_to", frame = true, required = 2, optional = 0, rest = false)
    public IRubyObject method__6$RUBY$export_to(ThreadContext context, IRubyObject containingObject, IRubyObject path, IRubyObject exporter, Block block) {
        Ruby runtime = context.getRuntime();
        IRubyObject nil = runtime.getNil();

        DynamicScope currentScope = context.getCurrentScope();
        // Slots: path 0, exporter 1, export_data 2. export_data is read later by the CSV file
        // block through the captured scope.
        Arrays.fill(currentScope.getValues(), nil);
        currentScope.setValueZeroDepthZero(path);
        currentScope.setValueOneDepthZero(exporter);

        setPosition(context, 39);
        
        IRubyObject caseValue = currentScope.getValueOneDepthZeroOrNil(nil);
        context.pollThreadEvents();
        setPosition(context, 40);
        // The when test is :csv === exporter, which for a Symbol is plain equality, so the string
        // "csv" does not select this branch and falls through to the :xml test.
        if (!RuntimeHelpers.invokeEqqForCaseWhen(getSymbol(runtime, 5, "csv"), caseValue, getCallSite(34), context, containingObject).isTrue()) {
            setPosition(context, 46);
            
            if (!RuntimeHelpers.invokeEqqForCaseWhen(getSymbol(runtime, 6, "xml"), caseValue, getCallSite(40), context, containingObject).isTrue()) {
                return nil;
            }
            
            setPosition(context, 47);
            getCallSite(41).call(context, containingObject, containingObject, runtime.newStringShared(getByteList(7)));
            setPosition(context, 48);
            // Unlike the CSV branch, the XML is produced while the file is open: the emitter gets
            // the file handle along with @report_data, and the result of File.open with a block is
            // returned.
            return getCallSite(42).callIter(context, containingObject, getConstant(context, "File", 3), currentScope.getValueZeroDepthZeroOrNil(nil), runtime.newStringShared(getByteList(6)), RuntimeHelpers.createBlock(context, containingObject, getXmlFileWriterBody(context)));
        } else {
            setPosition(context, 41);
            getCallSite(35).call(context, containingObject, containingObject, runtime.newStringShared(getByteList(5)));
            setPosition(context, 42);
            // The CSV text is built in full from @report_data before File.open, so an error raised
            // by CsvEmitter happens before path is opened with mode "w", which truncates it.
            currentScope.setValueTwoDepthZero(getCallSite(36).call(context, containingObject, getCallSite(37).call(context, containingObject, getConstant(context, "CsvEmitter", 1)), RuntimeHelpers.getInstanceVariable(containingObject, runtime, "@report_data")));
            setPosition(context, 43);
            return getCallSite(38).callIter(context, containingObject, getConstant(context, "File", 2), currentScope.getValueZeroDepthZeroOrNil(nil), runtime.newStringShared(getByteList(6)), RuntimeHelpers.createBlock(context, containingObject, getCsvFileWriterBody(context)));
        }
    }
    

    /**
     * Appends export_data (outer slot 2) to the file with <<; File.open with a block closes the
     * file once the block returns.
     */
    public IRubyObject block_2$RUBY$__block__(ThreadContext context, IRubyObject containingObject, IRubyObject file) {
        Ruby runtime = context.getRuntime();

        DynamicScope currentScope = context.getCurrentScope();
        IRubyObject nil = runtime.getNil();
        flow: while (true) {
            try {
        
                setPosition(context, 44);
                return getCallSite(39).call(context, containingObject, file, currentScope.getNextCapturedScope().getValueTwoDepthZeroOrNil(nil));
            
            } catch (JumpException.RedoJump $re3) {
                // do nothing, redo
            }
        }
    }
    

    private BlockBody getCsvFileWriterBody(ThreadContext context) {
        BlockBody blockBody = this.csvFileWriterBody;
        if (blockBody == null) {
            blockBody = (this.csvFileWriterBody = RuntimeHelpers.createCompiledBlockBody(context, this, "block_2$RUBY$__block__", 1, RuntimeHelpers.constructStringArray("file"), false, BlockBody.ARRAY, true));
        }
        return blockBody;
    }
    

    /**
     * Creates a new XmlEmitter on each call and returns what emit_from_report_data returns, which
     * File.open then hands back as the value of export_to.
     */
    public IRubyObject block_3$RUBY$__block__(ThreadContext context, IRubyObject containingObject, IRubyObject file) {
        Ruby runtime = context.getRuntime();

        DynamicScope currentScope = context.getCurrentScope();
        flow: while (true) {
            try {
        
                setPosition(context, 49);
                return getCallSite(43).call(context, containingObject, getCallSite(44).call(context, containingObject, getConstant(context, "XmlEmitter", 4)), RuntimeHelpers.getInstanceVariable(containingObject, runtime, "@report_data"), file);
            
            } catch (JumpException.RedoJump $re4) {
                // do nothing, redo
            }
        }
    }
    

    private BlockBody getXmlFileWriterBody(ThreadContext context) {
        BlockBody blockBody = this.xmlFileWriterBody;
        if (blockBody == null) {
            blockBody = (this.xmlFileWriterBody = RuntimeHelpers.createCompiledBlockBody(context, this, "block_3$RUBY$__block__", 1, RuntimeHelpers.constructStringArray("file"), false, BlockBody.ARRAY, true));
        }
        return blockBody;
    }
    

    public IRubyObject method__6$RUBY$export_to(ThreadContext context, IRubyObject containingObject, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 2, 2);
        return method__6$RUBY$export_to(context, containingObject, args[0], args[1], block);
    }
    

    /**
     * Returns rows for the logs the current report's filter selects: one row per distinct day,
     * category, text and billable value, sorted by sort_rows_by_date_and_duration. It returns []
     * at once when the selection model reports the current report as empty.
     */
    @JRubyMethod(name = "load_log_data", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__7$RUBY$load_log_data(ThreadContext context, IRubyObject containingObject, Block block) {
        Ruby runtime = context.getRuntime();
        IRubyObject nil = runtime.getNil();

        DynamicScope currentScope = context.getCurrentScope();
        IRubyObject[] values = currentScope.getValues();
        Arrays.fill(values, nil);

        setPosition(context, 57);
        
        // rows starts as a new empty array, and the early return hands back this same empty array.
        currentScope.setValueZeroDepthZero(runtime.newArray());
        setPosition(context, 59);
        if (getCallSite(46).call(context, containingObject, RuntimeHelpers.getInstanceVariable(containingObject, runtime, "@filter_selection_model")).isTrue()) {
            return currentScope.getValueZeroDepthZeroOrNil(nil);
        }
        
        setPosition(context, 61);

        // build_filter yields a filter and a list of joins. Multiple assignment puts element 0 in
        // filter (slot 1) and element 1 in joins (slot 2), with nil for a missing element; a
        // non-array value is wrapped, so it lands in filter alone.
        IRubyObject filterAndJoins = getCallSite(47).call(context, containingObject, getCallSite(48).call(context, containingObject, RuntimeHelpers.getInstanceVariable(containingObject, runtime, "@filter_selection_model")));

        RubyArray assignedValues = RuntimeHelpers.ensureMultipleAssignableRubyArray(RuntimeHelpers.aryToAry(filterAndJoins), runtime, true);
        currentScope.setValueOneDepthZero(RuntimeHelpers.arrayEntryOrNil(assignedValues, nil, 0));
        currentScope.setValueTwoDepthZero(RuntimeHelpers.arrayEntryOrNil(assignedValues, nil, 1));
        setPosition(context, 63);
        // Three cases. An empty filter loads every Timelog and ignores joins. A non-empty filter
        // with empty joins loads Timelog.filter(filter).all. Otherwise the filtered dataset gets
        // one inner_join per join before .all.
        if (getCallSite(49).call(context, containingObject, currentScope.getValueOneDepthZeroOrNil(nil)).isTrue()) {
            setPosition(context, 64);
            currentScope.setValueThreeDepthZero(getCallSite(50).call(context, containingObject, getCallSite(51).call(context, containingObject, getConstant(context, "Timelog", 5))));
        } else {
            setPosition(context, 66);
            if (getCallSite(52).call(context, containingObject, currentScope.getValueTwoDepthZeroOrNil(nil)).isTrue()) {
                setPosition(context, 67);
                currentScope.setValueThreeDepthZero(getCallSite(53).call(context, containingObject, getCallSite(54).call(context, containingObject, getConstant(context, "Timelog", 6), currentScope.getValueOneDepthZeroOrNil(nil))));
            } else {
                setPosition(context, 69);
                // values[4] is the dataset local. The join block reassigns it at depth 1, so with
                // joins [j1, j2] the query becomes Timelog.filter(filter).inner_join(j1[0],
                // j1[1]).inner_join(j2[0], j2[1]).
                values[4] = getCallSite(55).call(context, containingObject, getConstant(context, "Timelog", 7), currentScope.getValueOneDepthZeroOrNil(nil));
                setPosition(context, 70);
                getCallSite(56).callIter(context, containingObject, currentScope.getValueTwoDepthZeroOrNil(nil), RuntimeHelpers.createBlock(context, containingObject, getInnerJoinBody(context)));
                setPosition(context, 73);
                currentScope.setValueThreeDepthZero(getCallSite(60).call(context, containingObject, values[4]));
            }
        }
        
        setPosition(context, 77);
        // Each log either joins an existing matching row or starts a new one. rows (slot 0) is
        // shared with the block through the captured scope and grows during the iteration, so
        // later logs can match rows created by earlier ones.
        getCallSite(61).callIter(context, containingObject, currentScope.getValueThreeDepthZeroOrNil(nil), RuntimeHelpers.createBlock(context, containingObject, getLogRowUpdaterBody(context)));
        
        setPosition(context, 86);
        // The sorted array is returned. Array#sort gives a new array, so the rows local itself
        // keeps insertion order.
        return getCallSite(72).call(context, containingObject, containingObject, currentScope.getValueZeroDepthZeroOrNil(nil));
    }
    

    public IRubyObject block_4$RUBY$__block__(ThreadContext context, IRubyObject containingObject, IRubyObject join) {
        Ruby runtime = context.getRuntime();

        DynamicScope currentScope = context.getCurrentScope();
        IRubyObject nil = runtime.getNil();
        flow: while (true) {
            try {
        
                setPosition(context, 71);

                // Writes to slot 4 at depth 1, the method's dataset, instead of a block local;
                // this is what makes each inner_join build on the previous one across iterations.
                return currentScope.setValue(4, getCallSite(57).call(context, containingObject, currentScope.getValueOrNil(4, 1, nil), getCallSite(58).call(context, containingObject, join, RubyFixnum.zero(runtime)), getCallSite(59).call(context, containingObject, join, RubyFixnum.one(runtime))), 1);
            
            } catch (JumpException.RedoJump $re6) {
                // do nothing, redo
            }
        }
    }
    

    private BlockBody getInnerJoinBody(ThreadContext context) {
        BlockBody blockBody = this.innerJoinBody;
        if (blockBody == null) {
            blockBody = (this.innerJoinBody = RuntimeHelpers.createCompiledBlockBody(context, this, "block_4$RUBY$__block__", 1, RuntimeHelpers.constructStringArray("join"), false, BlockBody.ARRAY, true));
        }
        return blockBody;
    }
    

    /**
     * Merges one log into the rows array captured from load_log_data (outer slot 0).
     */
    public IRubyObject block_5$RUBY$__block__(ThreadContext context, IRubyObject containingObject, IRubyObject log) {
        Ruby runtime = context.getRuntime();

        DynamicScope currentScope = context.getCurrentScope();
        IRubyObject nil = runtime.getNil();
        IRubyObject row = nil;
        flow: while (true) {
            try {
        
                setPosition(context, 78);
                row = getCallSite(62).call(context, containingObject, containingObject, log, currentScope.getNextCapturedScope().getValueZeroDepthZeroOrNil(nil));
                // On a match the log is added as a leaf child (add_as_child false gives it an
                // empty children list), and its hours are added to the row's total. A row created
                // at 1.5 hours that meets a matching 2.0-hour log ends at 3.5 hours with two
                // children.
                if (row.isTrue()) {
                    setPosition(context, 79);
                    IRubyObject children = getCallSite(64).call(context, containingObject, row);
                    RubyBoolean addAsChild = runtime.getFalse();
                    context.pollThreadEvents();
                    getCallSite(63).call(context, containingObject, children, getCallSite(65).call(context, containingObject, containingObject, log, addAsChild));
                    setPosition(context, 80);
                    // row.duration += log.duration_in_hours
                    IRubyObject result = RuntimeHelpers.opAsgnWithMethod(context, containingObject, row, getCallSite(66).call(context, containingObject, log), getCallSite(67), getCallSite(68), getCallSite(69));
                    context.pollThreadEvents();
                    return result;
                } else {
                    setPosition(context, 82);
                    IRubyObject rows = currentScope.getNextCapturedScope().getValueZeroDepthZeroOrNil(nil);
                    // With add_as_child true, the new row's children already hold a leaf copy of
                    // this same log, so a row's children list every log merged into it, including
                    // the first.
                    RubyBoolean addAsChild = runtime.getTrue();
                    context.pollThreadEvents();
                    return getCallSite(70).call(context, containingObject, rows, getCallSite(71).call(context, containingObject, containingObject, log, addAsChild));
                }
            
            } catch (JumpException.RedoJump $re5) {
                // do nothing, redo
            }
        }
    }
    

    private BlockBody getLogRowUpdaterBody(ThreadContext context) {
        BlockBody blockBody = this.logRowUpdaterBody;
        if (blockBody == null) {
            blockBody = (this.logRowUpdaterBody = RuntimeHelpers.createCompiledBlockBody(context, this, "block_5$RUBY$__block__", 1, RuntimeHelpers.constructStringArray("log", "row"), false, BlockBody.ARRAY, true));
        }
        return blockBody;
    }
    

    public IRubyObject method__7$RUBY$load_log_data(ThreadContext context, IRubyObject containingObject, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return method__7$RUBY$load_log_data(context, containingObject, block);
    }
    

    /**
     * Returns a new array ordered by date ascending, with ties broken by duration descending. Two
     * rows at t1 with 2h and 3h and one row at a later t2 with 1h come out as [t1 3h, t1 2h, t2
     * 1h].
     */
    @JRubyMethod(name = "sort_rows_by_date_and_duration", frame = true, required = 1, optional = 0, rest = false)
    public IRubyObject method__8$RUBY$sort_rows_by_date_and_duration(ThreadContext context, IRubyObject containingObject, IRubyObject rows, Block block) {
        Ruby runtime = context.getRuntime();
        IRubyObject nil = runtime.getNil();

        DynamicScope currentScope = context.getCurrentScope();

        Arrays.fill(currentScope.getValues(), nil);
        currentScope.setValueZeroDepthZero(rows);

        setPosition(context, 90);
        return getCallSite(73).callIter(context, containingObject, currentScope.getValueZeroDepthZeroOrNil(nil), RuntimeHelpers.createBlock(context, containingObject, getRowComparatorBody(context)));
    }
    

    public IRubyObject block_6$RUBY$__block__(ThreadContext context, IRubyObject containingObject, IRubyObject pair) {
        Ruby runtime = context.getRuntime();

        DynamicScope currentScope = context.getCurrentScope();
        IRubyObject nil = runtime.getNil();
        IRubyObject row1 = nil;
        IRubyObject row2 = nil;
        IRubyObject result = nil;
        
        // Rows come in as one yielded pair split into row1 and row2; a missing element becomes
        // nil.
        RubyArray assignedValues5 = RuntimeHelpers.ensureMultipleAssignableRubyArray(pair, runtime, true);
                row1 = RuntimeHelpers.arrayEntryOrNil(assignedValues5, nil, 0);
                row2 = RuntimeHelpers.arrayEntryOrNil(assignedValues5, nil, 1);
        flow: while (true) {
            try {
        
                setPosition(context, 91);
                // row.date holds the log's start_time, so equal dates here mean equal start times,
                // not just the same day.
                result = getCallSite(74).call(context, containingObject, getCallSite(75).call(context, containingObject, row1), getCallSite(76).call(context, containingObject, row2));
                setPosition(context, 92);
                // same date: longer duration first
                if (getCallSite(77).call(context, containingObject, RubyFixnum.zero(runtime), result).isTrue()) {
                    // The arguments are swapped (row2 before row1), which reverses the order so
                    // the longer duration sorts first.
                    result = getCallSite(78).call(context, containingObject, getCallSite(79).call(context, containingObject, row2), getCallSite(80).call(context, containingObject, row1));
                }
                setPosition(context, 93);
                return result;
            
            } catch (JumpException.RedoJump $re7) {
                // do nothing, redo
            }
        }
    }
    

    private BlockBody getRowComparatorBody(ThreadContext context) {
        BlockBody blockBody = this.rowComparatorBody;
        if (blockBody == null) {
            blockBody = (this.rowComparatorBody = RuntimeHelpers.createCompiledBlockBody(context, this, "block_6$RUBY$__block__", 2, RuntimeHelpers.constructStringArray("row1", "row2", "result"), true, BlockBody.MULTIPLE_ASSIGNMENT, true));
        }
        return blockBody;
    }
    

    public IRubyObject method__8$RUBY$sort_rows_by_date_and_duration(ThreadContext context, IRubyObject containingObject, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 1, 1);
        return method__8$RUBY$sort_rows_by_date_and_duration(context, containingObject, args[0], block);
    }
    

    /**
     * Returns the first row in rows that matches log, or nil when none does. log.start_time is
     * read once into log_start (slot 2), and the matcher block reuses it for every row.
     */
    @JRubyMethod(name = "find_existing_row", frame = true, required = 2, optional = 0, rest = false)
    public IRubyObject method__9$RUBY$find_existing_row(ThreadContext context, IRubyObject containingObject, IRubyObject log, IRubyObject rows, Block block) {
        Ruby runtime = context.getRuntime();
        IRubyObject nil = runtime.getNil();

        DynamicScope currentScope = context.getCurrentScope();
        Arrays.fill(currentScope.getValues(), nil);
        currentScope.setValueZeroDepthZero(log);
        currentScope.setValueOneDepthZero(rows);

        setPosition(context, 98);
        currentScope.setValueTwoDepthZero(getCallSite(81).call(context, containingObject, currentScope.getValueZeroDepthZeroOrNil(nil)));
        setPosition(context, 100);
        // find stops at the first row whose block result is truthy, so if several rows could
        // match, the earliest one in rows wins.
        currentScope.setValueThreeDepthZero(getCallSite(82).callIter(context, containingObject, currentScope.getValueOneDepthZeroOrNil(nil), RuntimeHelpers.createBlock(context, containingObject, getExistingRowMatcherBody(context))));
        
        setPosition(context, 108);
        return currentScope.getValueThreeDepthZeroOrNil(nil);
    }
    

    public IRubyObject block_7$RUBY$__block__(ThreadContext context, IRubyObject containingObject, IRubyObject row) {
        Ruby runtime = context.getRuntime();

        DynamicScope currentScope = context.getCurrentScope();
        IRubyObject nil = runtime.getNil();
        flow: while (true) {
            try {
        
                // a row matches on day, category, text and billable flag
                setPosition(context, 101);
                // Each test runs only if the previous one held. First the year, month and day of
                // row.date are compared with log_start. Then row.category is compared with
                // log.category.name, then row.log with log.text after strip and downcase on both,
                // and finally the billable flags. So " Meeting " and "meeting" match, and two logs
                // an hour apart on the same day also match.
                IRubyObject result = getCallSite(83).call(context, containingObject, getCallSite(84).call(context, containingObject, getCallSite(85).call(context, containingObject, row)), getCallSite(86).call(context, containingObject, currentScope.getNextCapturedScope().getValueTwoDepthZeroOrNil(nil)));
                if (result.isTrue()) {
                    result = getCallSite(87).call(context, containingObject, getCallSite(88).call(context, containingObject, getCallSite(89).call(context, containingObject, row)), getCallSite(90).call(context, containingObject, currentScope.getNextCapturedScope().getValueTwoDepthZeroOrNil(nil)));
                }
                if (result.isTrue()) {
                    result = getCallSite(91).call(context, containingObject, getCallSite(92).call(context, containingObject, getCallSite(93).call(context, containingObject, row)), getCallSite(94).call(context, containingObject, currentScope.getNextCapturedScope().getValueTwoDepthZeroOrNil(nil)));
                }
                if (result.isTrue()) {
                    result = getCallSite(95).call(context, containingObject, getCallSite(96).call(context, containingObject, row), getCallSite(97).call(context, containingObject, getCallSite(98).call(context, containingObject, currentScope.getNextCapturedScope().getValueZeroDepthZeroOrNil(nil))));
                }
                if (result.isTrue()) {
                    result = getCallSite(99).call(context, containingObject, getCallSite(100).call(context, containingObject, getCallSite(101).call(context, containingObject, getCallSite(102).call(context, containingObject, row))), getCallSite(103).call(context, containingObject, getCallSite(104).call(context, containingObject, getCallSite(105).call(context, containingObject, currentScope.getNextCapturedScope().getValueZeroDepthZeroOrNil(nil)))));
                }
                if (result.isTrue()) {
                    result = getCallSite(106).call(context, containingObject, getCallSite(107).call(context, containingObject, row), getCallSite(108).call(context, containingObject, currentScope.getNextCapturedScope().getValueZeroDepthZeroOrNil(nil)));
                }
                return result;
            
            } catch (JumpException.RedoJump $re8) {
                // do nothing, redo
            }
        }
    }
    

    private BlockBody getExistingRowMatcherBody(ThreadContext context) {
        BlockBody blockBody = this.existingRowMatcherBody;
        if (blockBody == null) {
            // One-parameter body; the row argument is its only slot, and log and log_start are
            // read from the enclosing scope.
            blockBody = (this.existingRowMatcherBody = RuntimeHelpers.createCompiledBlockBody(context, this, "block_7$RUBY$__block__", 1, RuntimeHelpers.constructStringArray("row"), false, BlockBody.ARRAY, true));
        }
        return blockBody;
    }
    

    public IRubyObject method__9$RUBY$find_existing_row(ThreadContext context, IRubyObject containingObject, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 2, 2);
        return method__9$RUBY$find_existing_row(context, containingObject, args[0], args[1], block);
    }
    

    /**
     * Builds an OpenStruct row from a log. With add_as_child true it calls itself once with false,
     * so nesting stops at one level: the result holds a single child, a copy built from the same
     * log with an empty children list.
     */
    @JRubyMethod(name = "wrap_log_in_struct", frame = true, required = 2, optional = 0, rest = false)
    public IRubyObject method__10$RUBY$wrap_log_in_struct(ThreadContext context, IRubyObject containingObject, IRubyObject log, IRubyObject add_as_child, Block block) {
        Ruby runtime = context.getRuntime();

        setPosition(context, 112);
        CallSite newCallSite = getCallSite(109);
        IRubyObject openStruct = getConstant(context, "OpenStruct", 8);
        RubyHash hash = RubyHash.newHash(runtime);
        hash.fastASet(getSymbol(runtime, 7, "database_id"), getCallSite(110).call(context, containingObject, log));
        // date stores the log's start_time, so rows later compare and sort on that value, and
        // find_existing_row reads its year, month and day.
        hash.fastASet(getSymbol(runtime, 8, "date"), getCallSite(111).call(context, containingObject, log));
        // category stores the category's name string, not the category object; build_category
        // matches rows against names.
        hash.fastASet(getSymbol(runtime, 9, "category"), getCallSite(112).call(context, containingObject, getCallSite(113).call(context, containingObject, log)));
        hash.fastASet(getSymbol(runtime, 10, "log"), getCallSite(114).call(context, containingObject, log));
        hash.fastASet(getSymbol(runtime, 11, "duration"), getCallSite(115).call(context, containingObject, log));
        hash.fastASet(getSymbol(runtime, 12, "billable"), getCallSite(116).call(context, containingObject, log));
        RubySymbol childrenKey = getSymbol(runtime, 13, "children");
        RubyArray children;
        if (add_as_child.isTrue()) {
            CallSite wrapCallSite = getCallSite(117);
            RubyBoolean addAsChild = runtime.getFalse();
            context.pollThreadEvents();
            children = RubyArray.newArrayNoCopy(runtime, new IRubyObject[]{wrapCallSite.call(context, containingObject, containingObject, log, addAsChild)});
        } else {
            children = runtime.newArray();
        }
        hash.fastASet(childrenKey, children);
        // OpenStruct.new(hash) gives a reader and a writer for each key, which is what lets
        // load_log_data update row.duration and append to row.children.
        return newCallSite.call(context, containingObject, openStruct, hash);
    }
    

    public IRubyObject method__10$RUBY$wrap_log_in_struct(ThreadContext context, IRubyObject containingObject, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 2, 2);
        return method__10$RUBY$wrap_log_in_struct(context, containingObject, args[0], args[1], block);
    }
    

    /**
     * Recursively builds the tree for category. sub_categories are the built trees of its direct
     * sub-categories, children are the rows whose category string equals category.name, and
     * duration sums both. The full categories list and all rows are passed down at each level, and
     * recursion depth follows the colon levels in the names.
     */
    @JRubyMethod(name = "build_category", frame = true, required = 3, optional = 0, rest = false)
    public IRubyObject method__11$RUBY$build_category(ThreadContext context, IRubyObject containingObject, IRubyObject categories, IRubyObject rows, IRubyObject category, Block block) {
        Ruby runtime = context.getRuntime();
        IRubyObject nil = runtime.getNil();

        DynamicScope currentScope = context.getCurrentScope();
        IRubyObject[] values = currentScope.getValues();
        Arrays.fill(values, nil);
        currentScope.setValueZeroDepthZero(categories);
        currentScope.setValueOneDepthZero(rows);
        currentScope.setValueTwoDepthZero(category);

        setPosition(context, 123);
        // find_sub_categories(categories, category.name).inject([]) builds each direct
        // sub-category, in categories order, into a new array stored in slot 3.
        currentScope.setValueThreeDepthZero(getCallSite(118).callIter(context, containingObject, getCallSite(119).call(context, containingObject, containingObject, currentScope.getValueZeroDepthZeroOrNil(nil), getCallSite(120).call(context, containingObject, currentScope.getValueTwoDepthZeroOrNil(nil))), runtime.newArray(), RuntimeHelpers.createBlock(context, containingObject, getCategoryListBuilderBody(context))));
        setPosition(context, 124);
        // Only exact name equality counts, so rows filed under "Work:Meetings" are children of
        // that sub-category, not of "Work"; the "Work" total still includes them through the
        // sub-category durations.
        values[4] = getCallSite(123).callIter(context, containingObject, currentScope.getValueOneDepthZeroOrNil(nil), RuntimeHelpers.createBlock(context, containingObject, getCategoryRowSelectorBody(context)));
        setPosition(context, 126);
        // reject! drops sub-categories that have neither rows nor sub-categories left. Each level
        // prunes its own list before returning, so a branch with no rows anywhere disappears
        // entirely. reject! returns nil when it removes nothing, which is why its result is not
        // used.
        getCallSite(127).callIter(context, containingObject, currentScope.getValueThreeDepthZeroOrNil(nil), RuntimeHelpers.createBlock(context, containingObject, getEmptySubCategoryTestBody(context)));
        setPosition(context, 128);

        CallSite newCallSite = getCallSite(132);
        IRubyObject openStruct = getConstant(context, "OpenStruct", 9);
        RubyHash hash = RubyHash.newHash(runtime);
        hash.fastASet(getSymbol(runtime, 14, "name"), getCallSite(133).call(context, containingObject, currentScope.getValueTwoDepthZeroOrNil(nil)));
        hash.fastASet(getSymbol(runtime, 15, "sub_categories"), currentScope.getValueThreeDepthZeroOrNil(nil));
        hash.fastASet(getSymbol(runtime, 16, "children"), values[4]);
        // duration is (0.0 + the sum of sub-category durations starting from 0.0) + the sum of row
        // durations starting from 0. Sub-categories of 1.5 and 2.0 hours and one row of 0.5 hours
        // give (0.0 + 3.5) + 0.5 = 4.0; with nothing at all the value is 0.0.
        hash.fastASet(getSymbol(runtime, 17, "duration"), getCallSite(134).call(context, containingObject, getCallSite(135).call(context, containingObject, runtime.newFloat(0.0), 
                        getCallSite(136).callIter(context, containingObject, currentScope.getValueThreeDepthZeroOrNil(nil), runtime.newFloat(0.0), RuntimeHelpers.createBlock(context, containingObject, getSubCategoryDurationSumBody(context)))), getCallSite(139).callIter(context, containingObject, values[4], RubyFixnum.zero(runtime), RuntimeHelpers.createBlock(context, containingObject, getRowDurationSumBody(context)))));
        return newCallSite.call(context, containingObject, openStruct, hash);
    }
    

    /**
     * inject step: appends build_category(categories, rows, c) to the accumulator and returns
     * list, so the same array carries on to the next step. categories and rows come from outer
     * slots 0 and 1.
     */
    public IRubyObject block_8$RUBY$__block__(ThreadContext context, IRubyObject containingObject, IRubyObject pair) {
        Ruby runtime = context.getRuntime();

        DynamicScope currentScope = context.getCurrentScope();
        IRubyObject nil = runtime.getNil();
        IRubyObject list = nil;
        IRubyObject c = nil;
        
        RubyArray assignedValues3 = RuntimeHelpers.ensureMultipleAssignableRubyArray(pair, runtime, true);
                list = RuntimeHelpers.arrayEntryOrNil(assignedValues3, nil, 0);
                c = RuntimeHelpers.arrayEntryOrNil(assignedValues3, nil, 1);
        flow: while (true) {
            try {
        
                setPosition(context, 123);
                getCallSite(121).call(context, containingObject, list, getCallSite(122).call(context, containingObject, containingObject, currentScope.getNextCapturedScope().getValueZeroDepthZeroOrNil(nil), currentScope.getNextCapturedScope().getValueOneDepthZeroOrNil(nil), c));
                return list;
            
            } catch (JumpException.RedoJump $re9) {
                // do nothing, redo
            }
        }
    }
    

    private BlockBody getCategoryListBuilderBody(ThreadContext context) {
        BlockBody blockBody = this.categoryListBuilderBody;
        if (blockBody == null) {
            blockBody = (this.categoryListBuilderBody = RuntimeHelpers.createCompiledBlockBody(context, this, "block_8$RUBY$__block__", 2, RuntimeHelpers.constructStringArray("list", "c"), true, BlockBody.MULTIPLE_ASSIGNMENT, true));
        }
        return blockBody;
    }
    

    /**
     * find_all test: row.category == category.name, where category comes from outer slot 2 of
     * build_category.
     */
    public IRubyObject block_9$RUBY$__block__(ThreadContext context, IRubyObject containingObject, IRubyObject row) {
        Ruby runtime = context.getRuntime();

        DynamicScope currentScope = context.getCurrentScope();
        IRubyObject nil = runtime.getNil();
        flow: while (true) {
            try {
        
                setPosition(context, 124);
                return getCallSite(124).call(context, containingObject, getCallSite(125).call(context, containingObject, row), getCallSite(126).call(context, containingObject, currentScope.getNextCapturedScope().getValueTwoDepthZeroOrNil(nil)));
            
            } catch (JumpException.RedoJump $re10) {
                // do nothing, redo
            }
        }
    }
    

    private BlockBody getCategoryRowSelectorBody(ThreadContext context) {
        BlockBody blockBody = this.categoryRowSelectorBody;
        if (blockBody == null) {
            blockBody = (this.categoryRowSelectorBody = RuntimeHelpers.createCompiledBlockBody(context, this, "block_9$RUBY$__block__", 1, RuntimeHelpers.constructStringArray("row"), false, BlockBody.ARRAY, true));
        }
        return blockBody;
    }
    

    /**
     * reject! test: true only when the sub-category has no children and its own sub_categories
     * list is empty.
     */
    public IRubyObject block_10$RUBY$__block__(ThreadContext context, IRubyObject containingObject, IRubyObject sub_category) {
        Ruby runtime = context.getRuntime();

        DynamicScope currentScope = context.getCurrentScope();
        flow: while (true) {
            try {
        
                setPosition(context, 126);
                IRubyObject result = getCallSite(128).call(context, containingObject, getCallSite(129).call(context, containingObject, sub_category));
                if (result.isTrue()) {
                    result = getCallSite(130).call(context, containingObject, getCallSite(131).call(context, containingObject, sub_category));
                }
                return result;
            
            } catch (JumpException.RedoJump $re11) {
                // do nothing, redo
            }
        }
    }
    

    private BlockBody getEmptySubCategoryTestBody(ThreadContext context) {
        BlockBody blockBody = this.emptySubCategoryTestBody;
        if (blockBody == null) {
            blockBody = (this.emptySubCategoryTestBody = RuntimeHelpers.createCompiledBlockBody(context, this, "block_10$RUBY$__block__", 1, RuntimeHelpers.constructStringArray("sub_category"), false, BlockBody.ARRAY, true));
        }
        return blockBody;
    }
    

    /**
     * inject step over sub-categories: sum + e.duration, starting from the 0.0 passed to inject.
     */
    public IRubyObject block_11$RUBY$__block__(ThreadContext context, IRubyObject containingObject, IRubyObject pair) {
        Ruby runtime = context.getRuntime();

        DynamicScope currentScope = context.getCurrentScope();
        IRubyObject nil = runtime.getNil();
        IRubyObject sum = nil;
        IRubyObject e = nil;
        
        RubyArray assignedValues2 = RuntimeHelpers.ensureMultipleAssignableRubyArray(pair, runtime, true);
                sum = RuntimeHelpers.arrayEntryOrNil(assignedValues2, nil, 0);
                e = RuntimeHelpers.arrayEntryOrNil(assignedValues2, nil, 1);
        flow: while (true) {
            try {
        
                setPosition(context, 132);
                return getCallSite(137).call(context, containingObject, sum, getCallSite(138).call(context, containingObject, e));
            
            } catch (JumpException.RedoJump $re12) {
                // do nothing, redo
            }
        }
    }
    

    private BlockBody getSubCategoryDurationSumBody(ThreadContext context) {
        BlockBody blockBody = this.subCategoryDurationSumBody;
        if (blockBody == null) {
            blockBody = (this.subCategoryDurationSumBody = RuntimeHelpers.createCompiledBlockBody(context, this, "block_11$RUBY$__block__", 2, RuntimeHelpers.constructStringArray("sum", "e"), true, BlockBody.MULTIPLE_ASSIGNMENT, true));
        }
        return blockBody;
    }
    

    /**
     * inject step over rows: sum + e.duration, starting from 0. Float durations turn the sum into
     * a Float after the first row.
     */
    public IRubyObject block_12$RUBY$__block__(ThreadContext context, IRubyObject containingObject, IRubyObject pair) {
        Ruby runtime = context.getRuntime();

        DynamicScope currentScope = context.getCurrentScope();
        IRubyObject nil = runtime.getNil();
        IRubyObject sum = nil;
        IRubyObject e = nil;
        
        RubyArray assignedValues2 = RuntimeHelpers.ensureMultipleAssignableRubyArray(pair, runtime, true);
                sum = RuntimeHelpers.arrayEntryOrNil(assignedValues2, nil, 0);
                e = RuntimeHelpers.arrayEntryOrNil(assignedValues2, nil, 1);
        flow: while (true) {
            try {
        
                setPosition(context, 133);
                return getCallSite(140).call(context, containingObject, sum, getCallSite(141).call(context, containingObject, e));
            
            } catch (JumpException.RedoJump $re13) {
                // do nothing, redo
            }
        }
    }
    

    private BlockBody getRowDurationSumBody(ThreadContext context) {
        BlockBody blockBody = this.rowDurationSumBody;
        if (blockBody == null) {
            blockBody = (this.rowDurationSumBody = RuntimeHelpers.createCompiledBlockBody(context, this, "block_12$RUBY$__block__", 2, RuntimeHelpers.constructStringArray("sum", "e"), true, BlockBody.MULTIPLE_ASSIGNMENT, true));
        }
        return blockBody;
    }
    

    public IRubyObject method__11$RUBY$build_category(ThreadContext context, IRubyObject containingObject, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 3, 3);
        return method__11$RUBY$build_category(context, containingObject, args[0], args[1], args[2], block);
    }
    

    /**
     * Selects the categories named category_name followed by exactly one more colon-separated
     * level, keeping the order of categories.
     */
    @JRubyMethod(name = "find_sub_categories", frame = true, required = 2, optional = 0, rest = false)
    public IRubyObject method__12$RUBY$find_sub_categories(ThreadContext context, IRubyObject containingObject, IRubyObject categories, IRubyObject category_name, Block block) {
        Ruby runtime = context.getRuntime();
        IRubyObject nil = runtime.getNil();

        DynamicScope currentScope = context.getCurrentScope();
        Arrays.fill(currentScope.getValues(), nil);
        currentScope.setValueZeroDepthZero(categories);
        currentScope.setValueOneDepthZero(category_name);

        setPosition(context, 138);
        return getCallSite(142).callIter(context, containingObject, currentScope.getValueZeroDepthZeroOrNil(nil), RuntimeHelpers.createBlock(context, containingObject, getSubCategoryNameMatcherBody(context)));
    }
    

    public IRubyObject block_13$RUBY$__block__(ThreadContext context, IRubyObject containingObject, IRubyObject c) {
        Ruby runtime = context.getRuntime();

        DynamicScope currentScope = context.getCurrentScope();
        IRubyObject nil = runtime.getNil();
        flow: while (true) {
            try {
        
                // matches "<category_name>:<one more level>"
                setPosition(context, 138);
                // category_name goes through Regexp.escape, so characters such as "." or "+" match
                // literally. "Work" matches "Work:Meetings" but not "Work:Meetings:Weekly",
                // "Workshop:X" or "Work" itself. A new Regexp is built for each category tested,
                // and match3 gives the match position or nil, which find_all treats as truthy or
                // falsy.
                return RuntimeHelpers.match3(RubyRegexp.newRegexp(runtime, /*RubyString*/runtime.newString("\\A").append(runtime.getRegexp().callMethod(context, "escape", currentScope.getNextCapturedScope().getValueOneDepthZeroOrNil(nil).asString())).append(/*RubyString*/runtime.newStringShared(getByteList(8))).getByteList(), 0), getCallSite(143).call(context, containingObject, c), context);
            
            } catch (JumpException.RedoJump $re14) {
                // do nothing, redo
            }
        }
    }
    

    private BlockBody getSubCategoryNameMatcherBody(ThreadContext context) {
        BlockBody blockBody = this.subCategoryNameMatcherBody;
        if (blockBody == null) {
            blockBody = (this.subCategoryNameMatcherBody = RuntimeHelpers.createCompiledBlockBody(context, this, "block_13$RUBY$__block__", 1, RuntimeHelpers.constructStringArray("c"), false, BlockBody.ARRAY, true));
        }
        return blockBody;
    }
    

    public IRubyObject method__12$RUBY$find_sub_categories(ThreadContext context, IRubyObject containingObject, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 2, 2);
        return method__12$RUBY$find_sub_categories(context, containingObject, args[0], args[1], block);
    }
    

    public IRubyObject class_0$RUBY$ReportModel(ThreadContext context, IRubyObject containingObject, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return class_0$RUBY$ReportModel(context, containingObject, block);
    }
    

    public IRubyObject __file__(ThreadContext context, IRubyObject containingObject, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return __file__(context, containingObject, block);
    }
    

    /**
     * Entry used to run the script: preLoad runs before __file__, and postLoad runs in a finally,
     * so it runs even when __file__ raises.
     */
    public IRubyObject load(ThreadContext context, IRubyObject containingObject, IRubyObject[] args, Block block) {
        try {
            RuntimeHelpers.preLoad(context, new String[0]);
    
            return __file__(context, containingObject, args, block);
        } finally {
            RuntimeHelpers.postLoad(context);
        }
    }
    

    /**
     * Runs the script on its own: a new runtime takes the command-line arguments as ARGV and loads
     * the script with the top-level object as self. This only defines ReportModel and calls none
     * of its methods.
     */
    public static void main(String[] args) {
        report_model script = new report_model();
        RubyInstanceConfig config = new RubyInstanceConfig();
        config.setArgv(args);
        Ruby runtime = Ruby.newInstance(config);
        script.load(runtime.getCurrentContext(), runtime.getTopSelf(), IRubyObject.NULL_ARRAY, Block.NULL_BLOCK);
    }
    

    static {
        // Literal table: the four require names, the ":" searched for in top-level category names,
        // the "w" open mode, the two emitter library names, and the regexp tail that
        // find_sub_categories appends after the escaped name.
        byteLists[8] = ByteList.create(":[^:]+$");
        byteLists[6] = ByteList.create("w");
        byteLists[4] = ByteList.create(":");
        byteLists[3] = ByteList.create("report");
        byteLists[1] = ByteList.create("category");
        byteLists[7] = ByteList.create("xml_emitter");
        byteLists[5] = ByteList.create("csv_emitter");
        byteLists[2] = ByteList.create("ostruct");
        byteLists[0] = ByteList.create("timelog");
    }
    
    /**
     * Every call names the same Ruby source file; the number is the position shown in backtraces
     * for the statement that follows.
     */
    private static void setPosition(ThreadContext ctx, int position) {
        ctx.setFileAndLine("src/report/report_model.rb", position);
    }
    
    /**
     * Callers wrap the result with newStringShared, which shares these bytes instead of copying
     * them into each new Ruby string.
     */
    private static final ByteList getByteList(int i) {
        return byteLists[i];
    }
    
    
    /**
     * Throws t unchanged, checked or not, through a cast to the unchecked type parameter. The
     * declared return type only lets callers write throw rethrow$(t) so Java treats the branch as
     * ending there.
     */
    private static <T extends Throwable> java.lang.RuntimeException rethrow$(Throwable t) throws T {
        throw (T) t;
    }
}
