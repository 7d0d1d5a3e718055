/*
 * Defines a Ruby class FilterSelectionModel in a JRuby runtime, with two readers, a placeholder
 * report and four instance methods. Running the script creates a Struct::EmptyReport type and an
 * EMPTY_REPORT constant named "Add custom filter" with id -1. load_reports reads Report.dataset
 * ordered by id into @reports, appends EMPTY_REPORT and selects the first entry. current_report=
 * takes a Report or a name string and resolves it against @reports. Each Ruby method is a Java
 * method taking (context, self, ...), and each has an args-array overload that checks the argument
 * count before delegating.
 */
package src.filter_selection;

public class filter_selection_model extends org.jruby.ast.executable.AbstractScript {
    private final Class clazz;
    /**
     * Block body for the name-matching block used by current_report=, built on first use by
     * getMatchByNameBlock and reused afterwards.
     */
    private org.jruby.runtime.BlockBody matchByNameBody;
    /**
     * Shared string literals filled by the static initializer and read through getByteList, so
     * each use wraps the same bytes instead of building new ones.
     */
    private static final org.jruby.util.ByteList[] byteLists = new org.jruby.util.ByteList[3];
    
    /**
     * Registers the 17 call-site slots that getCallSite(n) reads, and sizes the symbol and
     * constant caches to 5 and 9 so that symbol indexes 0 to 4 and constant indexes 0 to 8 used
     * below stay in range.
     */
    public filter_selection_model() {
        try {
                    clazz = Class.forName("src.filter_selection.filter_selection_model");
                    filename = "src/filter_selection/filter_selection_model.rb";
                    this.callSites = setFunctionalCallSite(setCallSite(setCallSite(setFunctionalCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(new org.jruby.runtime.CallSite[16 + 1], 16, "name"), 15, "=="), 14, "find"), 13, "=="), 12, "kind_of?"), 11, "current_report"), 10, "id"), 9, "=="), 8, "first"), 7, "<<"), 6, "dataset"), 5, "order"), 4, "all"), 3, "EmptyReport"), 2, "new"), 1, "new"), 0, "attr_reader");
                    initSymbols(5);
                    initConstants(9);
                } catch (java.lang.Throwable t) {throw rethrow(t);}
    }
    
    /**
     * Script entry point: runs the class body with the top-level self and returns whatever the
     * class body returns.
     */
    @org.jruby.anno.JRubyMethod(name = "__file__", frame = true, required = 0, optional = 0, rest = false)
    public org.jruby.runtime.builtin.IRubyObject __file__(org.jruby.runtime.ThreadContext context, org.jruby.runtime.builtin.IRubyObject self, org.jruby.runtime.Block block) {
        org.jruby.Ruby runtime = context.getRuntime();
        org.jruby.runtime.builtin.IRubyObject nil = runtime.getNil();
        setPosition(context, 0);
        return class_0$RUBY$FilterSelectionModel(context, self, org.jruby.runtime.Block.NULL_BLOCK);

    }

    /**
     * Class body: creates FilterSelectionModel, or reopens it if it already exists, in the current
     * namespace and installs its readers, struct, constant and methods in that order.
     */
    public org.jruby.runtime.builtin.IRubyObject class_0$RUBY$FilterSelectionModel(org.jruby.runtime.ThreadContext context, org.jruby.runtime.builtin.IRubyObject self, org.jruby.runtime.Block block) {
        org.jruby.Ruby runtime = context.getRuntime();
        org.jruby.runtime.builtin.IRubyObject nil = runtime.getNil();
        org.jruby.RubyModule namespace = org.jruby.javasupport.util.RuntimeHelpers.prepareClassNamespace(context, nil);
        org.jruby.RubyClass modelClass = namespace.defineOrGetClassUnder("FilterSelectionModel", null);
        context.preCompiledClass(modelClass, new String[]{});
        // Clears the class-body scope to nil so no earlier value leaks into it.
        java.util.Arrays.fill(context.getCurrentScope().getValues(), nil);
        try {
            setPosition(context, 1);


            // attr_reader :reports, :current_report, which gives current_report_is_empty? its
            // current_report call.
            getCallSite(0).call(context, modelClass, modelClass, getSymbol(runtime, 0, "reports"), getSymbol(runtime, 1, "current_report"));


            setPosition(context, 2);

            // Struct.new("EmptyReport", :name, :id); because the first argument is a string, the
            // new struct class is registered as Struct::EmptyReport, which the next step looks up.
            getCallSite(1).call(context, modelClass, getConstant(context, "Struct", 0), runtime.newStringShared(getByteList(0)), getSymbol(runtime, 2, "name"), getSymbol(runtime, 3, "id"));


            setPosition(context, 3);


            // EMPTY_REPORT = Struct::EmptyReport.new("Add custom filter", -1). The conditional is
            // the Ruby rule for Struct::EmptyReport: if Struct is a module, the constant is read
            // from it, otherwise EmptyReport is called as a method on Struct.
            context.setConstantInCurrent(
                "EMPTY_REPORT",

                    getCallSite(2).call(context, modelClass, (org.jruby.javasupport.util.RuntimeHelpers.checkIsModule(getConstant(context, "Struct", 1)) instanceof org.jruby.RubyModule) ? ((org.jruby.RubyModule) getConstant(context, "Struct", 2)).fastGetConstantFrom("EmptyReport") :getCallSite(3).call(context, modelClass, getConstant(context, "Struct", 3)), runtime.newStringShared(getByteList(1)), org.jruby.RubyFixnum.minus_one(runtime))
            );


            setPosition(context, 5);
            // Methods are bound by Java method name and arity, so renaming a Java method without
            // changing its string here would break the Ruby method.
            org.jruby.javasupport.util.RuntimeHelpers.def(context, modelClass, this, "load_reports", "method__1$RUBY$load_reports", new String[0], 0, 0, 0, -1, org.jruby.internal.runtime.methods.CallConfiguration.FRAME_AND_DUMMY_SCOPE);


            setPosition(context, 11);
            org.jruby.javasupport.util.RuntimeHelpers.def(context, modelClass, this, "empty_report", "method__2$RUBY$empty_report", new String[0], 0, 0, 0, -1, org.jruby.internal.runtime.methods.CallConfiguration.FRAME_AND_DUMMY_SCOPE);

            setPosition(context, 15);
            org.jruby.javasupport.util.RuntimeHelpers.def(context, modelClass, this, "current_report_is_empty?", "method__3$RUBY$current_report_is_empty_p_", new String[0], 0, 0, 0, -1, org.jruby.internal.runtime.methods.CallConfiguration.FRAME_ONLY); setPosition(context, 19);
            // current_report= gets a full scope (FRAME_AND_SCOPE) because its find block reads
            // new_report from that scope, and the methods above need no local variables.
            return org.jruby.javasupport.util.RuntimeHelpers.def(context, modelClass, this, "current_report=", "method__4$RUBY$current_report_equal_", org.jruby.javasupport.util.RuntimeHelpers.constructStringArray("new_report"), 1, 1, 0, -1, org.jruby.internal.runtime.methods.CallConfiguration.FRAME_AND_SCOPE);
        } finally {
            // Runs even if the body raises, so the class frame pushed by preCompiledClass is
            // always popped.
            context.postCompiledClass();
        }
    }
    @org.jruby.anno.JRubyMethod(name = "load_reports", frame = true, required = 0, optional = 0, rest = false)
    public org.jruby.runtime.builtin.IRubyObject method__1$RUBY$load_reports(org.jruby.runtime.ThreadContext context, org.jruby.runtime.builtin.IRubyObject self, org.jruby.runtime.Block block) {
        org.jruby.Ruby runtime = context.getRuntime();
        org.jruby.runtime.builtin.IRubyObject nil = runtime.getNil();

        setPosition(context, 6);


        org.jruby.runtime.builtin.IRubyObject reports;


        org.jruby.runtime.builtin.IRubyObject dataset = getCallSite(6).call(context, self, getConstant(context, "Report", 4));


        org.jruby.runtime.builtin.IRubyObject ordered = getCallSite(5).call(context, self, dataset, getSymbol(runtime, 4, "id"));


        reports = getCallSite(4).call(context, self, ordered);


        // A nil or false result from all is replaced with an empty array, so the following <<
        // always has an array to append to.
        if (!reports.isTrue()) {
            reports = runtime.newArray();
        }


        org.jruby.javasupport.util.RuntimeHelpers.setInstanceVariable(reports, self, "@reports");


        setPosition(context, 7);
        // Appends the placeholder after the database rows, so it is always the last entry and is
        // the first only when no rows were loaded.
        getCallSite(7).call(context, self, org.jruby.javasupport.util.RuntimeHelpers.getInstanceVariable(self, runtime, "@reports"), getConstant(context, "EMPTY_REPORT", 5));


        setPosition(context, 8);
        // Assignment returns its value, so the caller gets the newly selected report.
        return org.jruby.javasupport.util.RuntimeHelpers.setInstanceVariable(getCallSite(8).call(context, self, org.jruby.javasupport.util.RuntimeHelpers.getInstanceVariable(self, runtime, "@reports")), self, "@current_report");
    }

    /**
     * Generic-call overload: rejects any arguments, then delegates to the fixed-arity form.
     */
    public org.jruby.runtime.builtin.IRubyObject method__1$RUBY$load_reports(org.jruby.runtime.ThreadContext context, org.jruby.runtime.builtin.IRubyObject self, org.jruby.runtime.builtin.IRubyObject[] args, org.jruby.runtime.Block block) {
        org.jruby.runtime.Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);

        return method__1$RUBY$load_reports(context, self, block);
    }

    /**
     * Returns the shared EMPTY_REPORT constant, the same object that load_reports appends.
     */
    @org.jruby.anno.JRubyMethod(name = "empty_report", frame = true, required = 0, optional = 0, rest = false)
    public org.jruby.runtime.builtin.IRubyObject method__2$RUBY$empty_report(org.jruby.runtime.ThreadContext context, org.jruby.runtime.builtin.IRubyObject self, org.jruby.runtime.Block block) {
        org.jruby.Ruby runtime = context.getRuntime();
        org.jruby.runtime.builtin.IRubyObject nil = runtime.getNil();

        setPosition(context, 12);
        return getConstant(context, "EMPTY_REPORT", 6);

    }

    public org.jruby.runtime.builtin.IRubyObject method__2$RUBY$empty_report(org.jruby.runtime.ThreadContext context, org.jruby.runtime.builtin.IRubyObject self, org.jruby.runtime.builtin.IRubyObject[] args, org.jruby.runtime.Block block) {
        org.jruby.runtime.Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);

        return method__2$RUBY$empty_report(context, self, block);
    }

    /**
     * True when current_report.id == -1, the id given to EMPTY_REPORT. Any other report with id -1
     * would also count as empty.
     */
    @org.jruby.anno.JRubyMethod(name = "current_report_is_empty?", frame = true, required = 0, optional = 0, rest = false)
    public org.jruby.runtime.builtin.IRubyObject method__3$RUBY$current_report_is_empty_p_(org.jruby.runtime.ThreadContext context, org.jruby.runtime.builtin.IRubyObject self, org.jruby.runtime.Block block) {
        org.jruby.Ruby runtime = context.getRuntime();
        org.jruby.runtime.builtin.IRubyObject nil = runtime.getNil();

        setPosition(context, 16);


        // Calls the current_report reader on self instead of reading @current_report directly.
        org.jruby.runtime.builtin.IRubyObject currentReport = getCallSite(11).call(context, self, self);


        org.jruby.runtime.builtin.IRubyObject id = getCallSite(10).call(context, self, currentReport);


        return getCallSite(9).call(context, self, id, org.jruby.RubyFixnum.minus_one(runtime));

    }

    public org.jruby.runtime.builtin.IRubyObject method__3$RUBY$current_report_is_empty_p_(org.jruby.runtime.ThreadContext context, org.jruby.runtime.builtin.IRubyObject self, org.jruby.runtime.builtin.IRubyObject[] args, org.jruby.runtime.Block block) {
        org.jruby.runtime.Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);

        return method__3$RUBY$current_report_is_empty_p_(context, self, block);
    }

    @org.jruby.anno.JRubyMethod(name = "current_report=", frame = true, required = 1, optional = 0, rest = false)
    public org.jruby.runtime.builtin.IRubyObject method__4$RUBY$current_report_equal_(org.jruby.runtime.ThreadContext context, org.jruby.runtime.builtin.IRubyObject self, org.jruby.runtime.builtin.IRubyObject new_report, org.jruby.runtime.Block block) {
        org.jruby.Ruby runtime = context.getRuntime();
        org.jruby.runtime.builtin.IRubyObject nil = runtime.getNil();
        org.jruby.runtime.DynamicScope currentScope = context.getCurrentScope();
        // Resets the method's locals and puts new_report in slot 0, where both this method and the
        // find block read it.
        java.util.Arrays.fill(currentScope.getValues(), nil);
        currentScope.setValueZeroDepthZero(new_report);

        setPosition(context, 20);


        // The kind_of? check comes first, so a Report object is never compared by name.
        boolean isReport = getCallSite(12).call(context, self, currentScope.getValueZeroDepthZeroOrNil(nil), getConstant(context, "Report", 7)).isTrue();
        if (isReport) {

            setPosition(context, 21);
            return org.jruby.javasupport.util.RuntimeHelpers.setInstanceVariable(currentScope.getValueZeroDepthZeroOrNil(nil), self, "@current_report");
        } else {

            setPosition(context, 23);


            // The comparison is "Add new report" == new_report, with the literal on the left, so
            // String#== decides the result.
            boolean isAddNewReport = getCallSite(13).call(context, self, runtime.newStringShared(getByteList(2)), currentScope.getValueZeroDepthZeroOrNil(nil)).isTrue();
            if (isAddNewReport) {

                setPosition(context, 24);
                return org.jruby.javasupport.util.RuntimeHelpers.setInstanceVariable(getConstant(context, "EMPTY_REPORT", 8), self, "@current_report");
            } else {

                setPosition(context, 26);

                // @reports.find { |report| report.name == new_report }
                org.jruby.runtime.builtin.IRubyObject foundReport = getCallSite(14).callIter(context, self, org.jruby.javasupport.util.RuntimeHelpers.getInstanceVariable(self, runtime, "@reports"), org.jruby.javasupport.util.RuntimeHelpers.createBlock(context, self, getMatchByNameBlock(context)));


                // find gives nil when no name matches, so @current_report is then nil. This branch
                // relies on load_reports having set @reports.
                return org.jruby.javasupport.util.RuntimeHelpers.setInstanceVariable(foundReport, self, "@current_report");
            }
        }

    }

    /**
     * Body of the find block. It returns report.name == new_report, and the first report for which
     * it is true is chosen.
     */
    public org.jruby.runtime.builtin.IRubyObject block_0$RUBY$__block__(org.jruby.runtime.ThreadContext context, org.jruby.runtime.builtin.IRubyObject self, org.jruby.runtime.builtin.IRubyObject report) {
        org.jruby.Ruby runtime = context.getRuntime();
        org.jruby.runtime.builtin.IRubyObject nil = runtime.getNil();
        org.jruby.runtime.DynamicScope blockDynamicScope = context.getCurrentScope();
        do {

            try {
                setPosition(context, 26);


                org.jruby.runtime.builtin.IRubyObject name = getCallSite(16).call(context, self, report);


                // new_report lives in the scope of the enclosing method
                return getCallSite(15).call(context, self, name, blockDynamicScope.getNextCapturedScope().getValueZeroDepthZeroOrNil(nil));
            } catch (org.jruby.exceptions.JumpException.RedoJump redo) {
                // redo runs the block body again
            }
        } while (true);

    }

    /**
     * Builds the one-parameter block body on first call and stores it in the field, so later calls
     * to current_report= reuse it.
     */
    private org.jruby.runtime.BlockBody getMatchByNameBlock(org.jruby.runtime.ThreadContext context) {
        org.jruby.runtime.BlockBody body = matchByNameBody;
        if (body == null) {
            matchByNameBody = body = org.jruby.javasupport.util.RuntimeHelpers.createCompiledBlockBody(context, this, "block_0$RUBY$__block__", 1, org.jruby.javasupport.util.RuntimeHelpers.constructStringArray("report"), false, org.jruby.runtime.BlockBody.ARRAY, true);
        }
        return body;
    }

    /**
     * Generic-call overload: requires exactly one argument and passes args[0] as new_report.
     */
    public org.jruby.runtime.builtin.IRubyObject method__4$RUBY$current_report_equal_(org.jruby.runtime.ThreadContext context, org.jruby.runtime.builtin.IRubyObject self, org.jruby.runtime.builtin.IRubyObject[] args, org.jruby.runtime.Block block) {
        org.jruby.runtime.Arity.checkArgumentCount(context.getRuntime(), args, 1, 1);

        return method__4$RUBY$current_report_equal_(context, self, args[0], block);
    }

    /**
     * Generic-call overload of the class body: takes no arguments.
     */
    public org.jruby.runtime.builtin.IRubyObject class_0$RUBY$FilterSelectionModel(org.jruby.runtime.ThreadContext context, org.jruby.runtime.builtin.IRubyObject self, org.jruby.runtime.builtin.IRubyObject[] args, org.jruby.runtime.Block block) {
        org.jruby.runtime.Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);

        return class_0$RUBY$FilterSelectionModel(context, self, block);
    }

    /**
     * Generic-call overload of the script entry: takes no arguments.
     */
    public org.jruby.runtime.builtin.IRubyObject __file__(org.jruby.runtime.ThreadContext context, org.jruby.runtime.builtin.IRubyObject self, org.jruby.runtime.builtin.IRubyObject[] args, org.jruby.runtime.Block block) {
        org.jruby.runtime.Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);

        return __file__(context, self, block);
    }

    /**
     * Wraps the script run in preLoad/postLoad; the finally makes postLoad run even when the class
     * body raises.
     */
    public org.jruby.runtime.builtin.IRubyObject load(org.jruby.runtime.ThreadContext context, org.jruby.runtime.builtin.IRubyObject self, org.jruby.runtime.builtin.IRubyObject[] args, org.jruby.runtime.Block block) {
        try {
            org.jruby.javasupport.util.RuntimeHelpers.preLoad(context, new String[0]);

            return __file__(context, self, args, block);
        } finally {
            org.jruby.javasupport.util.RuntimeHelpers.postLoad(context);
        }
    }
    /**
     * Runs this script alone: a new runtime is given the command-line arguments as ARGV, and the
     * script is loaded with the top-level object as self.
     */
    public static void main(String[] args) {
        filter_selection_model script = new filter_selection_model();
        org.jruby.RubyInstanceConfig config = new org.jruby.RubyInstanceConfig();
        config.setArgv(args);
        org.jruby.Ruby runtime = org.jruby.Ruby.newInstance(config);
        script.load(runtime.getCurrentContext(), runtime.getTopSelf(), org.jruby.runtime.builtin.IRubyObject.NULL_ARRAY, org.jruby.runtime.Block.NULL_BLOCK);
    }

    /**
     * Records the file path and position that Ruby backtraces and error messages show for the code
     * that follows.
     */
    private static void setPosition(org.jruby.runtime.ThreadContext context, int position) {
        context.setFileAndLine("src/filter_selection/filter_selection_model.rb", position);
    }

    /**
     * Index 0 is the struct name, 1 the placeholder report's name and 2 the "Add new report"
     * marker string.
     */
    private static final org.jruby.util.ByteList getByteList(int index) {
        return byteLists[index];
    }

    /**
     * Throws any Throwable unchanged, checked ones included, without a throws clause, because T is
     * inferred as an unchecked type at the call site; the constructor uses it for the exception
     * that Class.forName may throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        byteLists[2] = org.jruby.util.ByteList.create("Add new report");
        byteLists[0] = org.jruby.util.ByteList.create("EmptyReport");
        byteLists[1] = org.jruby.util.ByteList.create("Add custom filter");
    }

}
