/*
 * Defines FilterSelectionView, a subclass of ApplicationView, tied to the Java class named
 * "filter_selection.FilterSelection" through set_java_class. Two map declarations pair the model's
 * reports and current_report with paths on selected_report_combo_box, and name the methods in this
 * class that convert the values. reports_to_java_array turns an array of reports into a Swing
 * DefaultComboBoxModel holding their names. report_to_string gives a single report's name, so one
 * report maps to the same string the combo box list shows.
 */
package src.filter_selection;

public class filter_selection_view extends org.jruby.ast.executable.AbstractScript {
    private final Class clazz;
    /**
     * Block body for the report.name block in reports_to_java_array, created once by
     * getMapReportBlock and cached here.
     */
    private org.jruby.runtime.BlockBody mapReportBody;
    /**
     * Holds the Java class name and the two view paths, filled by the static initializer.
     */
    private static final org.jruby.util.ByteList[] byteLists = new org.jruby.util.ByteList[3];
    
    /**
     * Registers the 11 call-site slots read by getCallSite(n) and sizes the symbol cache to 16
     * (indexes 0 to 15) and the constant cache to 1 (only ApplicationView).
     */
    public filter_selection_view() {
        try {
                    clazz = Class.forName("src.filter_selection.filter_selection_view");
                    filename = "src/filter_selection/filter_selection_view.rb";
                    this.callSites = setFunctionalCallSite(setFunctionalCallSite(setFunctionalCallSite(setCallSite(setCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setCallSite(setCallSite(new org.jruby.runtime.CallSite[10 + 1], 10, "name"), 9, "name"), 8, "map"), 7, "to_java"), 6, "javax"), 5, "swing"), 4, "DefaultComboBoxModel"), 3, "new"), 2, "map"), 1, "map"), 0, "set_java_class");
                    initSymbols(16);
                    initConstants(1);
                } catch (java.lang.Throwable t) {throw rethrow(t);}
    }
    
    /**
     * Script entry point: runs the class body and returns its result.
     */
    @org.jruby.anno.JRubyMethod(name = "__file__", frame = true, required = 0, optional = 0, rest = false)
    public org.jruby.runtime.builtin.IRubyObject __file__(org.jruby.runtime.ThreadContext context, org.jruby.runtime.builtin.IRubyObject self, org.jruby.runtime.Block block) {
        org.jruby.Ruby runtime = context.getRuntime();
        org.jruby.runtime.builtin.IRubyObject nil = runtime.getNil();
        setPosition(context, 0);
        return class_0$RUBY$FilterSelectionView(context, self, org.jruby.runtime.Block.NULL_BLOCK);

    }

    /**
     * Class body: creates or reopens FilterSelectionView under ApplicationView, then runs
     * set_java_class, the two map calls and the two method definitions in that order.
     */
    public org.jruby.runtime.builtin.IRubyObject class_0$RUBY$FilterSelectionView(org.jruby.runtime.ThreadContext context, org.jruby.runtime.builtin.IRubyObject self, org.jruby.runtime.Block block) {
        org.jruby.Ruby runtime = context.getRuntime();
        org.jruby.runtime.builtin.IRubyObject nil = runtime.getNil();
        context.getCurrentScope().getValues();
        // prepareSuperClass checks that ApplicationView is a class before it is used as the
        // superclass.
        org.jruby.RubyClass superClass = org.jruby.javasupport.util.RuntimeHelpers.prepareSuperClass(runtime, getConstant(context, "ApplicationView", 0));
        org.jruby.RubyModule $class = org.jruby.javasupport.util.RuntimeHelpers.prepareClassNamespace(context, nil);
        $class = $class.defineOrGetClassUnder("FilterSelectionView", superClass);
        context.preCompiledClass($class, new String[]{});
        java.util.Arrays.fill(context.getCurrentScope().getValues(), nil);
        try {
            setPosition(context, 1);


            // set_java_class and map are called with the class itself as receiver, so they must be
            // class-level methods that ApplicationView provides.
            getCallSite(0).call(context, $class, $class, runtime.newStringShared(getByteList(0)));


            setPosition(context, 3);

            // map view: "selected_report_combo_box.model", model: :reports, using:
            // :reports_to_java_array, ignoring: :item.
            org.jruby.RubyHash reportsMapping = org.jruby.RubyHash.newHash(runtime);


            reportsMapping.fastASet(getSymbol(runtime, 0, "view"), runtime.newStringShared(getByteList(1)));


            reportsMapping.fastASet(getSymbol(runtime, 1, "model"), getSymbol(runtime, 2, "reports"));


            reportsMapping.fastASet(getSymbol(runtime, 3, "using"), getSymbol(runtime, 4, "reports_to_java_array"));


            reportsMapping.fastASet(getSymbol(runtime, 5, "ignoring"), getSymbol(runtime, 6, "item"));


            getCallSite(1).call(context, $class, $class, reportsMapping);


            setPosition(context, 4);

            // map view: "selected_report_combo_box.model.selected_item", model: :current_report,
            // using: [:report_to_string, :default], ignoring: :item.
            org.jruby.RubyHash currentReportMapping = org.jruby.RubyHash.newHash(runtime);


            currentReportMapping.fastASet(getSymbol(runtime, 7, "view"), runtime.newStringShared(getByteList(2)));


            currentReportMapping.fastASet(getSymbol(runtime, 8, "model"), getSymbol(runtime, 9, "current_report"));


            // Unlike the first mapping, using here is a two-element array whose first element
            // names report_to_string.
            currentReportMapping.fastASet(getSymbol(runtime, 10, "using"), org.jruby.RubyArray.newArrayNoCopy(runtime, org.jruby.javasupport.util.RuntimeHelpers.constructObjectArray(getSymbol(runtime, 11, "report_to_string"), getSymbol(runtime, 12, "default"))));


            currentReportMapping.fastASet(getSymbol(runtime, 13, "ignoring"), getSymbol(runtime, 14, "item"));


            getCallSite(2).call(context, $class, $class, currentReportMapping);


            setPosition(context, 6);
            // Both methods take one argument. Only reports_to_java_array gets a scope
            // (FRAME_AND_SCOPE), because its map call receives ruby_array through slot 0 of that
            // scope.
            org.jruby.javasupport.util.RuntimeHelpers.def(context, $class, this, "reports_to_java_array", "method__1$RUBY$reports_to_java_array", org.jruby.javasupport.util.RuntimeHelpers.constructStringArray("ruby_array"), 1, 1, 0, -1, org.jruby.internal.runtime.methods.CallConfiguration.FRAME_AND_SCOPE); setPosition(context, 10);
            return org.jruby.javasupport.util.RuntimeHelpers.def(context, $class, this, "report_to_string", "method__2$RUBY$report_to_string", org.jruby.javasupport.util.RuntimeHelpers.constructStringArray("report"), 1, 1, 0, -1, org.jruby.internal.runtime.methods.CallConfiguration.FRAME_ONLY);
        } finally {
            context.postCompiledClass();
        }
    }
    /**
     * Builds javax.swing.DefaultComboBoxModel.new(ruby_array.map { |r| r.name }.to_java(:Object)).
     * For reports named "Sales" and "Add custom filter" the combo model holds those two strings in
     * that order; Swing's array constructor also selects the first item when the array is not
     * empty.
     */
    @org.jruby.anno.JRubyMethod(name = "reports_to_java_array", frame = true, required = 1, optional = 0, rest = false)
    public org.jruby.runtime.builtin.IRubyObject method__1$RUBY$reports_to_java_array(org.jruby.runtime.ThreadContext context, org.jruby.runtime.builtin.IRubyObject self, org.jruby.runtime.builtin.IRubyObject ruby_array, org.jruby.runtime.Block block) {
        org.jruby.Ruby runtime = context.getRuntime();
        org.jruby.runtime.builtin.IRubyObject nil = runtime.getNil();
        org.jruby.runtime.DynamicScope currentScope = context.getCurrentScope();
        // Resets the locals and stores ruby_array in slot 0, where the map call reads it.
        java.util.Arrays.fill(currentScope.getValues(), nil);
        currentScope.setValueZeroDepthZero(ruby_array);

        setPosition(context, 7);


        // javax, swing and DefaultComboBoxModel are resolved as a chain of calls, each on the
        // previous result, which yields the Java class used for new.
        org.jruby.runtime.builtin.IRubyObject javax = getCallSite(6).call(context, self, self);


        org.jruby.runtime.builtin.IRubyObject swing = getCallSite(5).call(context, self, javax);


        org.jruby.runtime.builtin.IRubyObject comboBoxModelClass = getCallSite(4).call(context, self, swing);


        // javax.swing.DefaultComboBoxModel.new(ruby_array.map { |report| report.name }.to_java(:Object))
        return getCallSite(3).call(context, self, comboBoxModelClass, getCallSite(7).call(context, self, getCallSite(8).callIter(context, self, currentScope.getValueZeroDepthZeroOrNil(nil), org.jruby.javasupport.util.RuntimeHelpers.createBlock(context, self, getMapReportBlock(context))), getSymbol(runtime, 15, "Object")));

    }

    /**
     * Map block: returns report.name for each element, so the combo box shows names, not report
     * objects.
     */
    public org.jruby.runtime.builtin.IRubyObject block_0$RUBY$__block__(org.jruby.runtime.ThreadContext context, org.jruby.runtime.builtin.IRubyObject self, org.jruby.runtime.builtin.IRubyObject report) {
        org.jruby.Ruby runtime = context.getRuntime();
        org.jruby.runtime.builtin.IRubyObject nil = runtime.getNil();
        context.getCurrentScope();
        do {

            try {
                setPosition(context, 7);

                return getCallSite(9).call(context, self, report);
            } catch (org.jruby.exceptions.JumpException.RedoJump redo) {
                // redo runs the block body again
            }
        } while (true);

    }

    /**
     * Creates the block body once and keeps it in mapReportBody for later calls.
     */
    private org.jruby.runtime.BlockBody getMapReportBlock(org.jruby.runtime.ThreadContext context) {
        org.jruby.runtime.BlockBody body = mapReportBody;
        if (body == null) {
            mapReportBody = body = org.jruby.javasupport.util.RuntimeHelpers.createCompiledBlockBody(context, this, "block_0$RUBY$__block__", 1, org.jruby.javasupport.util.RuntimeHelpers.constructStringArray("report"), false, org.jruby.runtime.BlockBody.ARRAY, true);
        }
        return body;
    }

    /**
     * Generic-call overload: requires exactly one argument, passed as ruby_array.
     */
    public org.jruby.runtime.builtin.IRubyObject method__1$RUBY$reports_to_java_array(org.jruby.runtime.ThreadContext context, org.jruby.runtime.builtin.IRubyObject self, org.jruby.runtime.builtin.IRubyObject[] args, org.jruby.runtime.Block block) {
        org.jruby.runtime.Arity.checkArgumentCount(context.getRuntime(), args, 1, 1);

        return method__1$RUBY$reports_to_java_array(context, self, args[0], block);
    }

    /**
     * Returns report.name, the same value reports_to_java_array puts in the list for that report.
     */
    @org.jruby.anno.JRubyMethod(name = "report_to_string", frame = true, required = 1, optional = 0, rest = false)
    public org.jruby.runtime.builtin.IRubyObject method__2$RUBY$report_to_string(org.jruby.runtime.ThreadContext context, org.jruby.runtime.builtin.IRubyObject self, org.jruby.runtime.builtin.IRubyObject report, org.jruby.runtime.Block block) {
        org.jruby.Ruby runtime = context.getRuntime();
        org.jruby.runtime.builtin.IRubyObject nil = runtime.getNil();

        setPosition(context, 11);
        return getCallSite(10).call(context, self, report);

    }

    /**
     * Generic-call overload: requires exactly one argument, passed as report.
     */
    public org.jruby.runtime.builtin.IRubyObject method__2$RUBY$report_to_string(org.jruby.runtime.ThreadContext context, org.jruby.runtime.builtin.IRubyObject self, org.jruby.runtime.builtin.IRubyObject[] args, org.jruby.runtime.Block block) {
        org.jruby.runtime.Arity.checkArgumentCount(context.getRuntime(), args, 1, 1);

        return method__2$RUBY$report_to_string(context, self, args[0], block);
    }

    /**
     * Generic-call overload of the class body: takes no arguments.
     */
    public org.jruby.runtime.builtin.IRubyObject class_0$RUBY$FilterSelectionView(org.jruby.runtime.ThreadContext context, org.jruby.runtime.builtin.IRubyObject self, org.jruby.runtime.builtin.IRubyObject[] args, org.jruby.runtime.Block block) {
        org.jruby.runtime.Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);

        return class_0$RUBY$FilterSelectionView(context, self, block);
    }

    /**
     * Generic-call overload of the script entry: takes no arguments.
     */
    public org.jruby.runtime.builtin.IRubyObject __file__(org.jruby.runtime.ThreadContext context, org.jruby.runtime.builtin.IRubyObject self, org.jruby.runtime.builtin.IRubyObject[] args, org.jruby.runtime.Block block) {
        org.jruby.runtime.Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);

        return __file__(context, self, block);
    }

    /**
     * preLoad/postLoad surround the script run, and postLoad runs even when loading raises.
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
     * Runs this script alone in a new runtime, with the command-line arguments as ARGV;
     * ApplicationView must already be defined, otherwise looking up the superclass fails.
     */
    public static void main(String[] args) {
        filter_selection_view script = new filter_selection_view();
        org.jruby.RubyInstanceConfig config = new org.jruby.RubyInstanceConfig();
        config.setArgv(args);
        org.jruby.Ruby runtime = org.jruby.Ruby.newInstance(config);
        script.load(runtime.getCurrentContext(), runtime.getTopSelf(), org.jruby.runtime.builtin.IRubyObject.NULL_ARRAY, org.jruby.runtime.Block.NULL_BLOCK);
    }

    /**
     * Sets the file path and position reported in backtraces for the code that follows.
     */
    private static void setPosition(org.jruby.runtime.ThreadContext context, int position) {
        context.setFileAndLine("src/filter_selection/filter_selection_view.rb", position);
    }

    /**
     * Index 0 is the Java class name, 1 the combo model path and 2 the selected-item path.
     */
    private static final org.jruby.util.ByteList getByteList(int index) {
        return byteLists[index];
    }

    /**
     * Rethrows any Throwable, checked ones included, without declaring it; the constructor uses it
     * for failures from Class.forName.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        byteLists[2] = org.jruby.util.ByteList.create("selected_report_combo_box.model.selected_item");
        byteLists[1] = org.jruby.util.ByteList.create("selected_report_combo_box.model");
        byteLists[0] = org.jruby.util.ByteList.create("filter_selection.FilterSelection");
    }

}
