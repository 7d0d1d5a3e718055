/*
 * Defines the Ruby class ReportEditorModel in a JRuby runtime and backs its Ruby methods with the
 * Java methods below. Control runs from main or load into __file__, then into the class body. The
 * class body declares name and filters accessors and registers initialize and report=, which run
 * later whenever Ruby code creates an instance or assigns a report. Call sites and symbols are set
 * up once in the constructor and shared by every call, looked up by index. An instance starts with
 * an empty filters array, and assigning a report copies that report's name into name.
 */
package src.report_editor;

import java.util.Arrays;

import org.jruby.Ruby;
import org.jruby.RubyClass;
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

public class report_editor_model extends AbstractScript {
    public report_editor_model() {
        try {
        scriptClass = Class.forName("src.report_editor.report_editor_model");
        filename = "src/report_editor/report_editor_model.rb";
        // Slot 0 calls attr_accessor on the class itself and slot 1 sends name to a report; these
        // indexes must match the getCallSite numbers used below.
        callSites = setFunctionalCallSite(setCallSite(new CallSite[2], 1, "name"), 0, "attr_accessor");
        // Reserves two symbol slots, matching getSymbol indexes 0 and 1 for :name and :filters.
        initSymbols(2);
        } catch (Throwable t) { throw rethrow(t);}
    }
    
    @JRubyMethod(name = "__file__", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject __file__(ThreadContext context, IRubyObject self, Block aBlock) {
        Ruby runtime = context.getRuntime();
        setPosition(context, 0);
        return class_0$RUBY$ReportEditorModel(context, self, Block.NULL_BLOCK);
    }
    
    public IRubyObject class_0$RUBY$ReportEditorModel(ThreadContext context, IRubyObject self, Block aBlock) {
        Ruby runtime = context.getRuntime();
        IRubyObject nil = context.getRuntime().getNil();
        DynamicScope currentScope;
        currentScope = context.getCurrentScope();
        Object[] values = currentScope.getValues();
        RubyClass rubyClass;
        // Reopens ReportEditorModel if the current namespace already has it and creates it
        // otherwise; no superclass is passed.
        rubyClass = RuntimeHelpers.prepareClassNamespace(context, nil).defineOrGetClassUnder("ReportEditorModel", null);
        // Pushes a frame and scope for the class body; the finally block pops them with
        // postCompiledClass even if a step throws.
        context.preCompiledClass(rubyClass, new String[] {});
        currentScope = context.getCurrentScope();
        values = currentScope.getValues();
        // Locals of the class-body scope start as Ruby nil rather than Java null.
        Arrays.fill(values, nil);
        try {
            setPosition(context, 1);
            // Acts as attr_accessor :name, :filters, giving instances readers and writers for
            // @name and @filters.
            getCallSite(0).call(context, rubyClass, rubyClass, getSymbol(runtime, 0, "name"), getSymbol(runtime, 1, "filters"));
            setPosition(context, 3);
            // Registers initialize with no parameters, bound by name to method__1$RUBY$initialize;
            // the arity numbers 0, 0 reject any argument.
            RuntimeHelpers.def(context, rubyClass, this, "initialize", "method__1$RUBY$initialize", new String[] {}, 0, 0, 0, -1, CallConfiguration.FRAME_ONLY);
            setPosition(context, 7);
            // The value of the last def becomes the class body's value, which is what load
            // returns.
            return RuntimeHelpers.def(context, rubyClass, this, "report=", "method__2$RUBY$report_equal_", RuntimeHelpers.constructStringArray("report"), 1, 1, 0, -1, CallConfiguration.FRAME_ONLY);
        } finally {
            context.postCompiledClass();
        }
    }
    
    @JRubyMethod(name = "initialize", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__1$RUBY$initialize(ThreadContext context, IRubyObject self, Block aBlock) {
        Ruby runtime = context.getRuntime();
        setPosition(context, 4);
        // Each new instance gets its own empty array in @filters, so filters reads [] until
        // something replaces it.
        return RuntimeHelpers.setInstanceVariable(runtime.newArray(), self, "@filters");
    }
    
    /**
     * Array-argument entry for generic dispatch; it raises on any argument and otherwise delegates
     * to the fixed form.
     */
    public IRubyObject method__1$RUBY$initialize(ThreadContext context, IRubyObject self, IRubyObject[] args, Block aBlock) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return method__1$RUBY$initialize(context, self, aBlock);
    }
    
    @JRubyMethod(name = "report=", frame = true, required = 1, optional = 0, rest = false)
    public IRubyObject method__2$RUBY$report_equal_(ThreadContext context, IRubyObject self, IRubyObject report, Block aBlock) {
        Ruby runtime = context.getRuntime();
        setPosition(context, 8);
        // @report is stored before name is read, so if report.name raises, @report is already set
        // but @name is not.
        RuntimeHelpers.setInstanceVariable(report, self, "@report");
        setPosition(context, 9);
        // Sends name to the given report and stores the result in @name; for a report whose name
        // returns "Weekly", @name becomes "Weekly". That stored value is returned.
        return RuntimeHelpers.setInstanceVariable(getCallSite(1).call(context, self, report), self, "@name");
    }
    
    public IRubyObject method__2$RUBY$report_equal_(ThreadContext context, IRubyObject self, IRubyObject[] args, Block aBlock) {
        // The check below allows exactly one argument, so args[0] is always present.
        Arity.checkArgumentCount(context.getRuntime(), args, 1, 1);
        return method__2$RUBY$report_equal_(context, self, args[0], aBlock);
    }
    
    public IRubyObject class_0$RUBY$ReportEditorModel(ThreadContext context, IRubyObject self, IRubyObject[] args, Block aBlock) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return class_0$RUBY$ReportEditorModel(context, self, aBlock);
    }
    
    public IRubyObject __file__(ThreadContext context, IRubyObject self, IRubyObject[] args, Block aBlock) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return __file__(context, self, aBlock);
    }
    
    /**
     * Runs the whole script between preLoad and postLoad; postLoad sits in finally so the load
     * state is unwound even when the class body raises.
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
     * Stand-alone entry that builds a fresh runtime with the command-line arguments as ARGV and
     * loads the script at the top-level self, which only defines the class.
     */
    public static void main(String[] args) {
        report_editor_model script = new report_editor_model();
        RubyInstanceConfig config = new RubyInstanceConfig();
        config.setArgv(args);
        Ruby ruby = Ruby.newInstance(config);
        script.load(ruby.getCurrentContext(), ruby.getTopSelf(), IRubyObject.NULL_ARRAY, Block.NULL_BLOCK);
    }
    
    private final Class scriptClass;
    private static void setPosition(ThreadContext context, int position) {
        context.setFileAndLine("src/report_editor/report_editor_model.rb", position);
    }
    
    private static final ByteList[] byteLists = {
    };
    private static final ByteList getByteList(int index) {
        return byteLists[index];
    }
    /**
     * Throws any Throwable unchanged, checked ones included, through an unchecked generic cast;
     * the RuntimeException return type only lets callers write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T)t;
    }
}
