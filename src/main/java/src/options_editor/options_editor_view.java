/*
 * Loading into a JRuby runtime defines the Ruby class OptionsEditorView under the ApplicationView
 * superclass and runs its class body. The body sets the Java class, maps two view fields to model
 * properties, registers an error_while_saving signal handler and defines three instance methods.
 * Control enters through load, which wraps __file__ in preLoad and postLoad; __file__ runs the
 * class body. Every method reads the call sites built in the constructor and the static byteLists
 * strings by index, so each index must match the slot filled for it.
 */
package src.options_editor;

import java.util.Arrays;

import org.jruby.Ruby;
import org.jruby.RubyArray;
import org.jruby.RubyClass;
import org.jruby.RubyInstanceConfig;
import org.jruby.RubyModule;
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

/**
 * Each Ruby method is a fixed-arity Java method plus an IRubyObject[] overload that checks the
 * argument count and forwards to it.
 */
public class options_editor_view extends org.jruby.ast.executable.AbstractScript {
    /**
     * Set by looking up this class by its own name, so construction fails if the class loader
     * cannot find it under that name.
     */
    private final Class scriptClass;
    
    public options_editor_view() {
        // Any Throwable from these steps, including ClassNotFoundException from forName, leaves
        // through rethrow, so the constructor declares no checked exceptions.
        try {
            this.scriptClass = Class.forName("src.options_editor.options_editor_view");
            this.filename = "src/options_editor/options_editor_view.rb";
            // Each index given here must match the getCallSite index used below. The array holds
            // 21 sites (0 to 20), and sites 7 to 19 together only evaluate
            // javax.swing.JOptionPane and read JOptionPane::INFORMATION_MESSAGE.
            final CallSite[] sites = new CallSite[21];
            this.setCallSite(sites, 20, "ruby_to_java");
            this.setVariableCallSite(sites, 19, "javax");
            this.setCallSite(sites, 18, "swing");
            this.setCallSite(sites, 17, "JOptionPane");
            this.setFunctionalCallSite(sites, 16, "INFORMATION_MESSAGE");
            this.setVariableCallSite(sites, 15, "javax");
            this.setCallSite(sites, 14, "swing");
            this.setCallSite(sites, 13, "JOptionPane");
            this.setVariableCallSite(sites, 12, "javax");
            this.setCallSite(sites, 11, "swing");
            this.setCallSite(sites, 10, "JOptionPane");
            this.setVariableCallSite(sites, 9, "javax");
            this.setCallSite(sites, 8, "swing");
            this.setCallSite(sites, 7, "JOptionPane");
            this.setCallSite(sites, 6, "showMessageDialog");
            this.setVariableCallSite(sites, 5, "move_to_center");
            this.setFunctionalCallSite(sites, 4, "set_frame_icon");
            this.setFunctionalCallSite(sites, 3, "define_signal");
            this.setFunctionalCallSite(sites, 2, "map");
            this.setFunctionalCallSite(sites, 1, "map");
            this.setFunctionalCallSite(sites, 0, "set_java_class");
            this.callSites = sites;
            // The 13 symbol slots match getSymbol indices 0 to 12 in the class body, and the 2
            // constant slots match getConstant index 0 for ApplicationView and index 1 for Java.
            this.initSymbols(13);
            this.initConstants(2);
        }
        catch (Throwable t) {
            throw rethrow(t);
        }
    }
    
    @JRubyMethod(name = { "__file__" }, frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject __file__(final ThreadContext context, final IRubyObject self, final Block block) {
        setPosition(context, 0);
        // Passes no block, and returns what the class body returns, which is the result of its
        // last def.
        return this.class_0$RUBY$OptionsEditorView(context, self, Block.NULL_BLOCK);
    }
    
    public IRubyObject class_0$RUBY$OptionsEditorView(final ThreadContext context, final IRubyObject self, final Block nonbinding_block) {
        final Ruby runtime = context.getRuntime();
        final IRubyObject nil = runtime.getNil();
        final RubyClass superClassFromScope = RuntimeHelpers.prepareSuperClass(runtime, this.getConstant(context, "ApplicationView", 0));
        // defineOrGetClassUnder reopens an existing OptionsEditorView in the enclosing namespace
        // rather than defining a second class.
        final RubyClass clazz = RuntimeHelpers.prepareClassNamespace(context, nil).defineOrGetClassUnder("OptionsEditorView", superClassFromScope);
        // Pushes the class frame and scope, and the finally block pops them even when a step of
        // the body raises, so the caller's context comes back intact.
        context.preCompiledClass(clazz, new String[0]);
        try {
            final DynamicScope classScope = context.getCurrentScope();
            // Sets every local slot of the new class scope to nil, so no slot holds a Java null.
            Arrays.fill(classScope.getValues(), nil);
            setPosition(context, 1);
            // Calls set_java_class on the class with the string in byteLists[0].
            this.getCallSite(0).call(context, clazz, clazz, runtime.newStringShared(getByteList(0)));
            setPosition(context, 3);
            // Binds the popup interval field, converting values with to_java_object and default
            this.getCallSite(1).call(context, clazz, clazz, RuntimeHelpers.constructHash(runtime, this.getSymbol(runtime, 0, "view"), runtime.newStringShared(getByteList(1)), this.getSymbol(runtime, 1, "model"), this.getSymbol(runtime, 2, "popup_interval"), this.getSymbol(runtime, 3, "using"), RubyArray.newArrayNoCopy(runtime, RuntimeHelpers.constructObjectArray(this.getSymbol(runtime, 4, "to_java_object"), this.getSymbol(runtime, 5, "default")))));
            setPosition(context, 4);
            // The second map call links always_on_top.selected in the view to the always_on_top
            // model property and gives no using list.
            this.getCallSite(2).call(context, clazz, clazz, RuntimeHelpers.constructHash(runtime, this.getSymbol(runtime, 6, "view"), runtime.newStringShared(getByteList(2)), this.getSymbol(runtime, 7, "model"), this.getSymbol(runtime, 8, "always_on_top")));
            setPosition(context, 6);
            // The handler is passed only as the symbol show_error_message, and that method is
            // defined further down in this same body.
            this.getCallSite(3).call(context, clazz, clazz, RuntimeHelpers.constructHash(runtime, this.getSymbol(runtime, 9, "name"), this.getSymbol(runtime, 10, "error_while_saving"), this.getSymbol(runtime, 11, "handler"), this.getSymbol(runtime, 12, "show_error_message")));
            setPosition(context, 8);
            // The Ruby name load is bound to the Java method whose name is given as the string
            // method__1$RUBY$load, so renaming that Java method breaks the binding.
            RuntimeHelpers.def(context, clazz, this, "load", "method__1$RUBY$load", new String[0], 0, 0, 0, -1, CallConfiguration.FRAME_ONLY);
            setPosition(context, 13);
            // The two required parameters are named model and transfer, and the method body uses
            // neither of them.
            RuntimeHelpers.def(context, clazz, this, "show_error_message", "method__2$RUBY$show_error_message", RuntimeHelpers.constructStringArray("model", "transfer"), 2, 2, 0, -1, CallConfiguration.FRAME_ONLY);
            setPosition(context, 21);
            // This def comes last, so its result is also the result of the whole class body.
            return RuntimeHelpers.def(context, clazz, this, "to_java_object", "method__3$RUBY$to_java_object", RuntimeHelpers.constructStringArray("object"), 1, 1, 0, -1, CallConfiguration.FRAME_AND_DUMMY_SCOPE);
        }
        finally {
            context.postCompiledClass();
        }
    }
    
    @JRubyMethod(name = { "load" }, frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__1$RUBY$load(final ThreadContext context, final IRubyObject self, final Block block) {
        final Ruby runtime = context.getRuntime();
        setPosition(context, 9);
        // Sets the frame icon from the path in byteLists[3], then calls move_to_center with no
        // arguments, and load returns whatever move_to_center returns.
        this.getCallSite(4).call(context, self, self, runtime.newStringShared(getByteList(3)));
        setPosition(context, 10);
        return this.getCallSite(5).call(context, self, self);
    }
    
    public IRubyObject method__1$RUBY$load(final ThreadContext context, final IRubyObject self, final IRubyObject[] args, final Block block) {
        // Any argument count other than zero raises an ArgumentError before the call is forwarded.
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return this.method__1$RUBY$load(context, self, block);
    }
    
    @JRubyMethod(name = { "show_error_message" }, frame = true, required = 2, optional = 0, rest = false)
    public IRubyObject method__2$RUBY$show_error_message(final ThreadContext context, final IRubyObject self, final IRubyObject model, final IRubyObject transfer, final Block block) {
        final Ruby runtime = context.getRuntime();
        // The dialog gets @main_view_component as parent, byteLists[5] as message and byteLists[4]
        // as title. JOptionPane is evaluated again for the message type: if it is a module,
        // INFORMATION_MESSAGE is read as its constant; otherwise it is called as a method through
        // site 16.
        setPosition(context, 14);
        // javax.swing.JOptionPane.showMessageDialog(@main_view_component, ..., JOptionPane::INFORMATION_MESSAGE)
        return this.getCallSite(6).call(context, self, this.getCallSite(7).call(context, self, this.getCallSite(8).call(context, self, this.getCallSite(9).call(context, self, self))), RuntimeHelpers.constructObjectArray(RuntimeHelpers.getInstanceVariable(self, runtime, "@main_view_component"), runtime.newStringShared(getByteList(5)), runtime.newStringShared(getByteList(4)), RuntimeHelpers.checkIsModule(this.getCallSite(10).call(context, self, this.getCallSite(11).call(context, self, this.getCallSite(12).call(context, self, self)))) instanceof RubyModule ? ((RubyModule)this.getCallSite(13).call(context, self, this.getCallSite(14).call(context, self, this.getCallSite(15).call(context, self, self)))).fastGetConstantFrom("INFORMATION_MESSAGE") : this.getCallSite(16).call(context, self, this.getCallSite(17).call(context, self, this.getCallSite(18).call(context, self, this.getCallSite(19).call(context, self, self))))));
    }
    
    public IRubyObject method__2$RUBY$show_error_message(final ThreadContext context, final IRubyObject self, final IRubyObject[] args, final Block block) {
        // Requires exactly two arguments and passes args[0] as model and args[1] as transfer.
        Arity.checkArgumentCount(context.getRuntime(), args, 2, 2);
        return this.method__2$RUBY$show_error_message(context, self, args[0], args[1], block);
    }
    
    @JRubyMethod(name = { "to_java_object" }, frame = true, required = 1, optional = 0, rest = false)
    public IRubyObject method__3$RUBY$to_java_object(final ThreadContext context, final IRubyObject self, final IRubyObject object, final Block block) {
        setPosition(context, 22);
        // Hands the object to Java.ruby_to_java, with the Java module read through constant slot
        // 1; the popup_interval mapping lists this method by symbol as its first conversion, ahead
        // of default.
        return this.getCallSite(20).call(context, self, this.getConstant(context, "Java", 1), object);
    }
    
    public IRubyObject method__3$RUBY$to_java_object(final ThreadContext context, final IRubyObject self, final IRubyObject[] args, final Block block) {
        // Requires exactly one argument before forwarding.
        Arity.checkArgumentCount(context.getRuntime(), args, 1, 1);
        return this.method__3$RUBY$to_java_object(context, self, args[0], block);
    }
    
    public IRubyObject class_0$RUBY$OptionsEditorView(final ThreadContext context, final IRubyObject self, final IRubyObject[] args, final Block block) {
        // Requires zero arguments and forwards the caller's block.
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return this.class_0$RUBY$OptionsEditorView(context, self, block);
    }
    
    public IRubyObject __file__(final ThreadContext context, final IRubyObject self, final IRubyObject[] args, final Block block) {
        // Requires zero arguments before running the script body.
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return this.__file__(context, self, block);
    }
    
    public IRubyObject load(final ThreadContext context, final IRubyObject self, final IRubyObject[] args, final Block block) {
        IRubyObject value;
        try {
            // preLoad and postLoad bracket the run, so the load state is released even if the
            // class body raises; value is only returned when __file__ returns normally.
            RuntimeHelpers.preLoad(context, new String[0]);
            value = this.__file__(context, self, args, block);
        }
        finally {
            RuntimeHelpers.postLoad(context);
        }
        return value;
    }
    
    public static void main(final String[] args) {
        // Starts a fresh runtime whose ARGV holds the command-line arguments, then runs the script
        // with top self as receiver; ApplicationView must resolve in that runtime for the class
        // definition to proceed.
        final options_editor_view script = new options_editor_view();
        final RubyInstanceConfig config = new RubyInstanceConfig();
        config.setArgv(args);
        final Ruby runtime = Ruby.newInstance(config);
        script.load(runtime.getCurrentContext(), runtime.getTopSelf(), IRubyObject.NULL_ARRAY, Block.NULL_BLOCK);
    }
    
    private static void setPosition(final ThreadContext context, final int position) {
        // Each caller passes the same file name, so only the position changes between calls.
        context.setFileAndLine("src/options_editor/options_editor_view.rb", position);
    }
    
    private static final ByteList getByteList(final int index) {
        // Valid indices are 0 to 5; any other index throws ArrayIndexOutOfBoundsException.
        return options_editor_view.byteLists[index];
    }
    
    /**
     * The unchecked generic cast lets a checked Throwable be thrown without being declared or
     * wrapped. The RuntimeException return type only lets callers write throw rethrow(t); the
     * method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
        throw (T)t;
    }
    
    /**
     * Six shared strings are filled once in the static block, in no index order, and every call
     * for an index gets the same instance.
     */
    private static final ByteList[] byteLists;
    static {
        (byteLists = new ByteList[6])[1] = ByteList.create("popup_interval.model.value");
        options_editor_view.byteLists[4] = ByteList.create("Error saving configuration file");
        options_editor_view.byteLists[0] = ByteList.create("options_editor.OptionsEditor");
        options_editor_view.byteLists[5] = ByteList.create("There was an error saving your options to the configuration file");
        options_editor_view.byteLists[3] = ByteList.create("images/jb_clock_icon_16x16.png");
        options_editor_view.byteLists[2] = ByteList.create("always_on_top.selected");
    }
}
