/*
 * Defines module MessageBox, whose show_message_dialog(title, message_text) opens a Swing
 * information dialog through JRuby's Java integration. Loading runs __file__, which reopens or
 * creates MessageBox and binds the method to the Java method below. The dialog's parent comes from
 * @main_view_component on the object the method is called on, so the result depends on state held
 * by that object. Positions are reported in src/message_box.rb.
 */
package src;

import java.util.Arrays;

import org.jruby.Ruby;
import org.jruby.anno.JRubyMethod;
import org.jruby.ast.executable.AbstractScript;
import org.jruby.javasupport.util.RuntimeHelpers;
import org.jruby.runtime.Block;
import org.jruby.runtime.CallSite;
import org.jruby.runtime.ThreadContext;
import org.jruby.runtime.builtin.IRubyObject;
import org.jruby.util.ByteList;

public class message_box extends AbstractScript {
    private final Class thisClass;
    private static final ByteList[] byteLists = new ByteList[0];
    
    public message_box() {
        try {
            // load Class reference
            thisClass = Class.forName("src.message_box");
            
            filename = "src/message_box.rb";
            
            // do class initialization
            CallSite[] _callSites = new CallSite[4];
            
            setVariableCallSite(_callSites, 3, "javax");
            setCallSite(_callSites, 2, "swing");
            setCallSite(_callSites, 1, "JOptionPane");
            setCallSite(_callSites, 0, "show_message_dialog");
            
            // No constant cache slots are used (INFORMATION_MESSAGE is looked up directly on the
            // module with getConstant), so initConstants is not called.
            callSites = _callSites;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }
    
    @JRubyMethod(name = "__file__", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject __file__(ThreadContext ctx, final IRubyObject self, Block block) {
        Ruby runtime = ctx.getRuntime();
        IRubyObject nil = runtime.getNil();
        setPosition(ctx, 0);
        return module__0$RUBY$MessageBox(ctx, self, IRubyObject.NULL_ARRAY, Block.NULL_BLOCK);
    }
    
    public IRubyObject module__0$RUBY$MessageBox(ThreadContext ctx, final IRubyObject self, org.jruby.runtime.Block block) {
        Ruby runtime = ctx.getRuntime();
        IRubyObject nil = runtime.getNil();
        ctx.getCurrentScope().getValues();
        org.jruby.RubyModule module;
        // Reopens MessageBox if it exists, otherwise creates it under the current lexical
        // namespace, and stays in its body until postCompiledClass runs.
        ctx.preCompiledClass(module = RuntimeHelpers.prepareClassNamespace(ctx, nil).defineOrGetModuleUnder("MessageBox"), new String[0]);
        Arrays.fill(ctx.getCurrentScope().getValues(), nil);

        try {
            setPosition(ctx, 1);
            // show_message_dialog requires exactly two arguments, title and then message_text.
            RuntimeHelpers.def(ctx, module, this, "show_message_dialog", "method__1$RUBY$show_message_dialog", RuntimeHelpers.constructStringArray("title", "message_text"), 2, 2, 0, -1, org.jruby.internal.runtime.methods.CallConfiguration.FRAME_ONLY);
        } finally {
            ctx.postCompiledClass();
        }
        return nil;
    }
    
    @JRubyMethod(name = "show_message_dialog", frame = true, required = 2, optional = 0, rest = false)
    public IRubyObject method__1$RUBY$show_message_dialog(ThreadContext ctx, final IRubyObject self, IRubyObject title, IRubyObject message_text, Block block) {
        Ruby runtime = ctx.getRuntime();
        IRubyObject nil = runtime.getNil();
        
        setPosition(ctx, 2);
        // The arguments are passed as parent, message, title, message type: the receiver's @main_view_component
        // first, then message_text, then title. This is the reverse of the method's own parameter
        // order (title, message_text). An unset @main_view_component is read as nil.
        // The message type is JOptionPane::INFORMATION_MESSAGE.
        IRubyObject jOptionPane = callSites[1].call(ctx, self, callSites[2].call(ctx, self, callSites[3].call(ctx, self, self)));
        // INFORMATION_MESSAGE is read directly from the JOptionPane proxy; the cast requires that
        // proxy to be a Ruby module, otherwise a ClassCastException is thrown. The method returns
        // whatever the dialog call returns.
        return callSites[0].call(ctx, self, jOptionPane, RuntimeHelpers.getInstanceVariable(self, runtime, "@main_view_component"), message_text, title, ((org.jruby.RubyModule) jOptionPane).getConstant("INFORMATION_MESSAGE"));
    }
    
    public IRubyObject method__1$RUBY$show_message_dialog(ThreadContext ctx, final IRubyObject self, IRubyObject[] args, Block block) {
        org.jruby.runtime.Arity.checkArgumentCount(ctx.getRuntime(), args, 2, 2);
        // args[0] becomes title and args[1] becomes message_text, matching the declared order; any
        // count other than two raises first.
        return method__1$RUBY$show_message_dialog(ctx, self, args[0], args[1], block);
    }
    
    public IRubyObject module__0$RUBY$MessageBox(ThreadContext ctx, final IRubyObject self, IRubyObject[] args, Block block) {
        org.jruby.runtime.Arity.checkArgumentCount(ctx.getRuntime(), args, 0, 0);
        return module__0$RUBY$MessageBox(ctx, self, block);
    }
    
    public IRubyObject __file__(ThreadContext ctx, final IRubyObject self, IRubyObject[] args, Block block) {
        org.jruby.runtime.Arity.checkArgumentCount(ctx.getRuntime(), args, 0, 0);
        return __file__(ctx, self, block);
    }
    
    public IRubyObject load(ThreadContext ctx, final IRubyObject self, IRubyObject[] args, Block block) {
        try {
            RuntimeHelpers.preLoad(ctx, new String[0]);
            // postLoad also runs in the catch block below, so the state set up by preLoad is
            // undone whether or not the script raises.
            IRubyObject result = this.__file__(ctx, self, args, block);
            RuntimeHelpers.postLoad(ctx);
            return result;
        } catch (Throwable throwable) {
            RuntimeHelpers.postLoad(ctx);
            throw throwable;
        }
    }
    
    public static void main(String[] args) {
        message_box instance = new message_box();
        org.jruby.RubyInstanceConfig config = new org.jruby.RubyInstanceConfig();
        config.setArgv(args);
        org.jruby.Ruby runtime = org.jruby.Ruby.newInstance(config);
        // Runs the script in a new runtime whose ARGV holds the command-line arguments, with the
        // top-level object as self.
        instance.load(runtime.getCurrentContext(), runtime.getTopSelf(), IRubyObject.NULL_ARRAY, Block.NULL_BLOCK);
    }
    
    private static void setPosition(ThreadContext ctx, int position) {
        // Records this position in src/message_box.rb as the current file and line for errors and
        // caller entries.
        ctx.setFileAndLine("src/message_box.rb", position);
    }
    
    private static final ByteList getByteList(int index) {
        return byteLists[index];
    }
    
    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site, so checked throwables pass through
        // the constructor undeclared.
        throw (T) thrown;
    }
}
