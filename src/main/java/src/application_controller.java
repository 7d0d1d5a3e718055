/*
 * Defines the Ruby class ApplicationController as a subclass of Monkeybars' Controller and gives
 * it a reload_configuration method that calls signal(:reload_configuration) on the controller
 * itself. Loading runs load, then __file__, then the class body method, which creates or reopens
 * the class and registers reload_configuration. Each overload taking an argument array rejects any
 * argument and delegates to the fixed-arity form. Call sites, symbols and constants are cached in
 * slots sized in the constructor.
 */
package src;

import org.jruby.runtime.Block;
import org.jruby.runtime.builtin.IRubyObject;
import org.jruby.util.ByteList;

public class application_controller extends org.jruby.ast.executable.AbstractScript {
    private final java.lang.Class thisClass;
    public application_controller() {
        try {
            thisClass = java.lang.Class.forName("src.application_controller");
            filename = "src/application_controller.rb";
            // Call site slot 0 is the Controller call and slot 1 the signal call; one symbol slot
            // and three constant slots cover the lookups made below.
            callSites = setFunctionalCallSite(setFunctionalCallSite(new org.jruby.runtime.CallSite[2], 1, "signal"), 0, "Controller");
            initSymbols(1);
            initConstants(3);
        } catch (java.lang.Throwable t) {
            // Writing throw before rethrow tells the compiler this branch never completes, so the
            // final thisClass field needs no assignment here.
            throw rethrow(t);
        }
    }
    @org.jruby.anno.JRubyMethod(name = "__file__", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject __file__(final org.jruby.runtime.ThreadContext context, IRubyObject self, final org.jruby.runtime.Block block) {
        final org.jruby.Ruby runtime = context.getRuntime();
        final IRubyObject nil = runtime.getNil();
        setPosition(context, 0);
        return class_0$RUBY$ApplicationController(context, self, Block.NULL_BLOCK);
    }

    public IRubyObject class_0$RUBY$ApplicationController(org.jruby.runtime.ThreadContext context, IRubyObject self, org.jruby.runtime.Block block) {
        final org.jruby.Ruby runtime = context.getRuntime();
        final IRubyObject nil = runtime.getNil();
        // If the Monkeybars constant is a module, Controller is read as a constant from it;
        // otherwise Controller is called as a method on it.
        final org.jruby.RubyClass superclass = org.jruby.javasupport.util.RuntimeHelpers.prepareSuperClass(runtime, org.jruby.javasupport.util.RuntimeHelpers.checkIsModule(getConstant(context, "Monkeybars", 0)) instanceof org.jruby.RubyModule ? ((org.jruby.RubyModule)getConstant(context, "Monkeybars", 1)).fastGetConstantFrom("Controller") : getCallSite(0).call(context, self, getConstant(context, "Monkeybars", 2)));
        final org.jruby.RubyClass applicationControllerClass;
        // preCompiledClass enters the class body scope that postCompiledClass leaves in the
        // finally block.
        context.preCompiledClass(applicationControllerClass = org.jruby.javasupport.util.RuntimeHelpers.prepareClassNamespace(context, nil).defineOrGetClassUnder("ApplicationController", superclass), new java.lang.String[0]);
        final org.jruby.runtime.DynamicScope newScope = context.getCurrentScope();
        final java.lang.Object[] localVariables = newScope.getValues();
        // Ruby locals start as nil, so every local slot in the class scope is cleared first.
        java.util.Arrays.fill(localVariables, nil);
        try {
            setPosition(context, 5);
            // The class body's value is the result of defining reload_configuration, bound to the
            // Java method method__1$RUBY$reload_configuration.
            return org.jruby.javasupport.util.RuntimeHelpers.def(context, applicationControllerClass, this, "reload_configuration", "method__1$RUBY$reload_configuration", new String[]{}, 0, 0, 0, -1, org.jruby.internal.runtime.methods.CallConfiguration.FRAME_ONLY);
        } finally {
            context.postCompiledClass();
        }
    }

    @org.jruby.anno.JRubyMethod(name = "reload_configuration", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__1$RUBY$reload_configuration(org.jruby.runtime.ThreadContext context, IRubyObject self, org.jruby.runtime.Block block) {
        final org.jruby.Ruby runtime = context.getRuntime();
        final IRubyObject nil = runtime.getNil();
        setPosition(context, 6);
        // self is both caller and receiver, and symbol slot 0 caches :reload_configuration.
        return getCallSite(1).call(context, self, self, getSymbol(runtime, 0, "reload_configuration"));
    }

    public IRubyObject method__1$RUBY$reload_configuration(org.jruby.runtime.ThreadContext context, IRubyObject self, IRubyObject[] args, org.jruby.runtime.Block block) {
        org.jruby.runtime.Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return method__1$RUBY$reload_configuration(context, self, block);
    }

    public IRubyObject class_0$RUBY$ApplicationController(org.jruby.runtime.ThreadContext context, IRubyObject self, IRubyObject[] args, org.jruby.runtime.Block block) {
        org.jruby.runtime.Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return class_0$RUBY$ApplicationController(context, self, block);
    }

    public IRubyObject __file__(org.jruby.runtime.ThreadContext context, IRubyObject self, IRubyObject[] args, org.jruby.runtime.Block block) {
        org.jruby.runtime.Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return __file__(context, self, block);
    }

    public IRubyObject load(org.jruby.runtime.ThreadContext context, IRubyObject self, IRubyObject[] args, org.jruby.runtime.Block block) {
        try {
            // postLoad runs in finally so load state is unwound even when the script raises.
            org.jruby.javasupport.util.RuntimeHelpers.preLoad(context, new java.lang.String[0]);
            return __file__(context, self, args, block);
        } finally {
            org.jruby.javasupport.util.RuntimeHelpers.postLoad(context);
        }
    }

    public static void main(java.lang.String[] args) {
        final application_controller script = new application_controller();
        org.jruby.RubyInstanceConfig config = new org.jruby.RubyInstanceConfig();
        config.setArgv(args);
        // Command-line arguments become ARGV of a fresh runtime, and the script runs with the
        // top-level self and no block.
        final org.jruby.Ruby runtime = org.jruby.Ruby.newInstance(config);
        script.load(runtime.getCurrentContext(), runtime.getTopSelf(), IRubyObject.NULL_ARRAY, Block.NULL_BLOCK);
    }

    private static void setPosition(org.jruby.runtime.ThreadContext context, int position) {
        // Records the Ruby file and line so errors and backtraces point at
        // src/application_controller.rb.
        context.setFileAndLine("src/application_controller.rb", position);
    }

    private static final ByteList[] byteLists = new ByteList[]{};
    private static final ByteList getByteList(int idx) {
        return byteLists[idx];
    }

    // Rethrows any throwable without declaring it as checked.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
