/*
 * Defines the Ruby class ReportEditorView as a subclass of ApplicationView and manages a panel of
 * report filter rows. Loading runs the class body, which binds a Java class and maps the
 * report_name.text field to the model's name. The class body also nests the filters sub-view,
 * naming add_to_list and remove_from_list under using:, and registers three Ruby methods. load
 * resets @row_count and clears the report_filter_rows panel. add_to_list and remove_from_list keep
 * @row_count and that panel's layout rows in step with each component they add or remove.
 * @row_count is the state all three share, and load is expected to run first, since adding 1 to an
 * unset @row_count fails.
 */
package src.report_editor;

import java.util.Arrays;

import org.jruby.Ruby;
import org.jruby.RubyArray;
import org.jruby.RubyClass;
import org.jruby.RubyFixnum;
import org.jruby.RubyInstanceConfig;
import org.jruby.anno.JRubyMethod;
import org.jruby.ast.executable.AbstractScript;
import org.jruby.internal.runtime.methods.CallConfiguration;
import org.jruby.javasupport.util.RuntimeHelpers;
import org.jruby.runtime.Arity;
import org.jruby.runtime.Block;
import org.jruby.runtime.CallSite;
import org.jruby.runtime.DynamicScope;
import org.jruby.runtime.ThreadContext;
import org.jruby.runtime.builtin.IRubyObject;
import org.jruby.util.ByteList;

public class report_editor_view extends AbstractScript {
    public report_editor_view() {
        try {
        scriptClass = Class.forName("src.report_editor.report_editor_view");
        filename = "src/report_editor/report_editor_view.rb";
        // Sets up thirty-two call sites, one per method use below, looked up by the numbers passed
        // to getCallSite. rows= appears twice in each hook so that a separate site serves the case
        // where the layout is self. report_filter_rows gets a fresh site at each use.
        callSites = setFunctionalCallSite(setFunctionalCallSite(setFunctionalCallSite(setFunctionalCallSite(setCallSite(setVariableCallSite(setVariableCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setVariableCallSite(setCallSite(setVariableCallSite(setCallSite(setVariableCallSite(setCallSite(setVariableCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setCallSite(setVariableCallSite(setCallSite(setVariableCallSite(setCallSite(setVariableCallSite(setCallSite(setVariableCallSite(setCallSite(setVariableCallSite(new CallSite[32], 31, "report_filter_rows"), 30, "repaint"), 29, "report_filter_rows"), 28, "validate"), 27, "report_filter_rows"), 26, "remove"), 25, "rows="), 24, "rows="), 23, "report_filter_rows"), 22, "get_layout"), 21, ">="), 20, "-"), 19, "report_filter_rows"), 18, "validate"), 17, "report_filter_rows"), 16, "add"), 15, "rows="), 14, "rows="), 13, "report_filter_rows"), 12, "get_layout"), 11, "report_filter_rows"), 10, "get_layout"), 9, "rows"), 8, "<"), 7, "+"), 6, "move_to_center"), 5, "report_filter_rows"), 4, "remove_all"), 3, "set_frame_icon"), 2, "nest"), 1, "map"), 0, "set_java_class");
        // Reserves eight symbol slots, one fixnum slot (the 6 used by remove_from_list) and one
        // constant slot (ApplicationView).
        initSymbols(8);
        initFixnums(1);
        initConstants(1);
        } catch (Throwable t) { throw rethrow(t);}
    }
    
    @JRubyMethod(name = "__file__", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject __file__(ThreadContext context, IRubyObject self, Block aBlock) {
        Ruby runtime = context.getRuntime();
        setPosition(context, 0);
        return class_0$RUBY$ReportEditorView(context, self, Block.NULL_BLOCK);
    }
    
    public IRubyObject class_0$RUBY$ReportEditorView(ThreadContext context, IRubyObject self, Block aBlock) {
        Ruby runtime = context.getRuntime();
        IRubyObject nil = context.getRuntime().getNil();
        DynamicScope currentScope;
        currentScope = context.getCurrentScope();
        Object[] values = currentScope.getValues();
        RubyClass rubyClass;
        RubyClass superClass;
        // Resolves ApplicationView through constant slot 0 and checks that it can serve as a
        // superclass. If it is not defined, this raises before the class exists.
        superClass = RuntimeHelpers.prepareSuperClass(runtime, getConstant(context, "ApplicationView", 0));
        // Reopens or creates ReportEditorView under the current namespace with ApplicationView as
        // its superclass.
        rubyClass = RuntimeHelpers.prepareClassNamespace(context, nil).defineOrGetClassUnder("ReportEditorView", superClass);
        context.preCompiledClass(rubyClass, new String[] {});
        currentScope = context.getCurrentScope();
        values = currentScope.getValues();
        Arrays.fill(values, nil);
        try {
            setPosition(context, 1);
            // Calls set_java_class on the class with "report_editor.ReportEditor", taken from byte
            // list 0.
            getCallSite(0).call(context, rubyClass, rubyClass, runtime.newStringShared(getByteList(0)));
            setPosition(context, 3);
            // Calls map with a hash linking view "report_name.text" to model :name.
            getCallSite(1).call(context, rubyClass, rubyClass, RuntimeHelpers.constructHash(runtime, getSymbol(runtime, 0, "view"), runtime.newStringShared(getByteList(1)), getSymbol(runtime, 1, "model"), getSymbol(runtime, 2, "name")));
            setPosition(context, 5);
            // Calls nest with sub_view :filters and using [:add_to_list, :remove_from_list]; those
            // symbols name the two four-parameter methods defined below.
            getCallSite(2).call(context, rubyClass, rubyClass, RuntimeHelpers.constructHash(runtime, getSymbol(runtime, 3, "sub_view"), getSymbol(runtime, 4, "filters"), getSymbol(runtime, 5, "using"), RubyArray.newArrayNoCopy(runtime, RuntimeHelpers.constructObjectArray(getSymbol(runtime, 6, "add_to_list"), getSymbol(runtime, 7, "remove_from_list")))));
            setPosition(context, 7);
            RuntimeHelpers.def(context, rubyClass, this, "load", "method__1$RUBY$load", new String[] {}, 0, 0, 0, -1, CallConfiguration.FRAME_ONLY);
            setPosition(context, 14);
            // add_to_list and remove_from_list each require exactly four parameters, but each
            // reads only nested_component, the second.
            RuntimeHelpers.def(context, rubyClass, this, "add_to_list", "method__2$RUBY$add_to_list", RuntimeHelpers.constructStringArray("nested_view", "nested_component", "model", "transfer"), 4, 4, 0, -1, CallConfiguration.FRAME_ONLY);
            setPosition(context, 21);
            return RuntimeHelpers.def(context, rubyClass, this, "remove_from_list", "method__3$RUBY$remove_from_list", RuntimeHelpers.constructStringArray("nested_view", "nested_component", "model", "transfer"), 4, 4, 0, -1, CallConfiguration.FRAME_ONLY);
        } finally {
            context.postCompiledClass();
        }
    }
    
    @JRubyMethod(name = "load", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__1$RUBY$load(ThreadContext context, IRubyObject self, Block aBlock) {
        Ruby runtime = context.getRuntime();
        setPosition(context, 8);
        // Calls set_frame_icon with the image path from byte list 2.
        getCallSite(3).call(context, self, self, runtime.newStringShared(getByteList(2)));
        setPosition(context, 9);
        // Resets the counter that both hooks read and update; they add and subtract 1 from it.
        RuntimeHelpers.setInstanceVariable(RubyFixnum.zero(runtime), self, "@row_count");
        setPosition(context, 10);
        // Clears every component from the report_filter_rows panel, so a count of zero matches an
        // empty panel.
        getCallSite(4).call(context, self, getCallSite(5).call(context, self, self));
        setPosition(context, 11);
        // The result of move_to_center becomes load's return value.
        return getCallSite(6).call(context, self, self);
    }
    
    public IRubyObject method__1$RUBY$load(ThreadContext context, IRubyObject self, IRubyObject[] args, Block aBlock) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return method__1$RUBY$load(context, self, aBlock);
    }
    
    @JRubyMethod(name = "add_to_list", frame = true, required = 4, optional = 0, rest = false)
    public IRubyObject method__2$RUBY$add_to_list(ThreadContext context, IRubyObject self, IRubyObject[] args, Block aBlock) {
        Ruby runtime = context.getRuntime();
        IRubyObject nested_component;
        nested_component = (context.getRuntime()).getNil();
        // The arity check runs only when the count is wrong, and then it raises; with four
        // arguments it is skipped.
        if (args.length != 4) {
            Arity.checkArgumentCount(runtime, args, 4, 4);
        }
        // Only the second argument is kept; nested_view, model and transfer are never read.
        nested_component = args[1];
        setPosition(context, 15);
        // Adds 1 to @row_count before the layout check, so the count already includes the
        // component about to be added.
        RuntimeHelpers.setInstanceVariable(getCallSite(7).call(context, self, RuntimeHelpers.getInstanceVariable(self, runtime, "@row_count"), RubyFixnum.one(runtime)), self, "@row_count");
        setPosition(context, 16);
        // Grows the layout only. If the panel layout's rows are fewer than the new count, say rows
        // 3 and count 4, rows becomes 4. If rows is already 5, it is left alone.
        if (getCallSite(8).call(context, self, getCallSite(9).call(context, self, getCallSite(10).call(context, self, getCallSite(11).call(context, self, self))), RuntimeHelpers.getInstanceVariable(self, runtime, "@row_count")).isTrue()) {
            IRubyObject layout;
            layout = getCallSite(12).call(context, self, getCallSite(13).call(context, self, self));
            // Assigns rows on the layout; the second call site is used only when the layout object
            // is self.
            RuntimeHelpers.doAttrAsgn(layout, layout != self ? getCallSite(14) : getCallSite(15), RuntimeHelpers.getInstanceVariable(self, runtime, "@row_count"), context, self);
        }
        setPosition(context, 17);
        // Adds the component after the layout rows are settled, then calls validate on the panel.
        getCallSite(16).call(context, self, getCallSite(17).call(context, self, self), nested_component);
        setPosition(context, 18);
        return getCallSite(18).call(context, self, getCallSite(19).call(context, self, self));
    }
    
    @JRubyMethod(name = "remove_from_list", frame = true, required = 4, optional = 0, rest = false)
    public IRubyObject method__3$RUBY$remove_from_list(ThreadContext context, IRubyObject self, IRubyObject[] args, Block aBlock) {
        Ruby runtime = context.getRuntime();
        IRubyObject nested_component;
        nested_component = (context.getRuntime()).getNil();
        if (args.length != 4) {
            Arity.checkArgumentCount(runtime, args, 4, 4);
        }
        nested_component = args[1];
        setPosition(context, 22);
        // Subtracts 1 from @row_count before the layout check, so the count already excludes the
        // component being removed.
        RuntimeHelpers.setInstanceVariable(getCallSite(20).call(context, self, RuntimeHelpers.getInstanceVariable(self, runtime, "@row_count"), RubyFixnum.one(runtime)), self, "@row_count");
        setPosition(context, 24);
        // Shrinks the layout only while the new count is at least 6. A count going from 7 to 6
        // sets rows to 6, while one going from 6 to 5 leaves rows as they were. This method
        // therefore never sets rows below 6.
        if (getCallSite(21).call(context, self, RuntimeHelpers.getInstanceVariable(self, runtime, "@row_count"), getFixnum(runtime, 0, 6)).isTrue()) {
            IRubyObject layout;
            layout = getCallSite(22).call(context, self, getCallSite(23).call(context, self, self));
            RuntimeHelpers.doAttrAsgn(layout, layout != self ? getCallSite(24) : getCallSite(25), RuntimeHelpers.getInstanceVariable(self, runtime, "@row_count"), context, self);
        }
        setPosition(context, 25);
        // Removes the component, then calls validate and repaint on the panel; add_to_list calls
        // only validate.
        getCallSite(26).call(context, self, getCallSite(27).call(context, self, self), nested_component);
        setPosition(context, 26);
        getCallSite(28).call(context, self, getCallSite(29).call(context, self, self));
        setPosition(context, 27);
        return getCallSite(30).call(context, self, getCallSite(31).call(context, self, self));
    }
    
    public IRubyObject class_0$RUBY$ReportEditorView(ThreadContext context, IRubyObject self, IRubyObject[] args, Block aBlock) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return class_0$RUBY$ReportEditorView(context, self, aBlock);
    }
    
    public IRubyObject __file__(ThreadContext context, IRubyObject self, IRubyObject[] args, Block aBlock) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return __file__(context, self, aBlock);
    }
    
    /**
     * Runs the script between preLoad and postLoad, with postLoad in finally so the load state is
     * unwound if the class body raises.
     */
    public IRubyObject load(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        try {
            // prepare to execute
            RuntimeHelpers.preLoad(context, new String[] {});
            return __file__(context, self, args, block);
        } finally {
            // finish execution
            RuntimeHelpers.postLoad(context);
        }
    }
    
    /**
     * Stand-alone entry that defines the class in a new runtime whose ARGV holds the command-line
     * arguments; ApplicationView must already resolve there, or the superclass lookup fails.
     */
    public static void main(String[] args) {
        report_editor_view script = new report_editor_view();
        RubyInstanceConfig config = new RubyInstanceConfig();
        config.setArgv(args);
        Ruby ruby = Ruby.newInstance(config);
        script.load(ruby.getCurrentContext(), ruby.getTopSelf(), IRubyObject.NULL_ARRAY, Block.NULL_BLOCK);
    }
    
    private final Class scriptClass;
    private static void setPosition(ThreadContext context, int position) {
        context.setFileAndLine("src/report_editor/report_editor_view.rb", position);
    }
    
    /**
     * Holds literal strings looked up by getByteList. Index 0 is the Java class name, 1 the mapped
     * view field and 2 the frame icon path.
     */
    private static final ByteList[] byteLists = {
        ByteList.create("report_editor.ReportEditor"),
        ByteList.create("report_name.text"),
        ByteList.create("images/jb_clock_icon_16x16.png"),
    };
    private static final ByteList getByteList(int index) {
        return byteLists[index];
    }
    /**
     * Throws the given Throwable unchanged, even a checked one, by an unchecked cast.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T)t;
    }
}
