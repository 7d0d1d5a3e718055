/*
 * Defines the Ruby class OptionsEditorController, a subclass of ApplicationController, inside a
 * JRuby runtime and wires up its save handler. load runs __file__, which runs the class body: it
 * calls set_model with "OptionsEditorModel" and set_view with "OptionsEditorView", then defines
 * save_action_performed. That handler calls update_model with view_state.model and the symbols
 * :popup_interval and :always_on_top. It then calls model.save inside a rescue loop and finally
 * calls close. Every method reaches Ruby through the indexed call-site, symbol and constant slots
 * that the constructor sizes.
 */
package src.options_editor;

import java.util.Arrays;

import org.jruby.Ruby;
import org.jruby.RubyClass;
import org.jruby.RubyInstanceConfig;
import org.jruby.anno.JRubyMethod;
import org.jruby.ast.executable.AbstractScript;
import org.jruby.exceptions.JumpException;
import org.jruby.internal.runtime.methods.CallConfiguration;
import org.jruby.javasupport.util.RuntimeHelpers;
import org.jruby.runtime.Arity;
import org.jruby.runtime.Block;
import org.jruby.runtime.CallSite;
import org.jruby.runtime.DynamicScope;
import org.jruby.runtime.ThreadContext;
import org.jruby.runtime.builtin.IRubyObject;
import org.jruby.util.ByteList;

public class options_editor_controller extends AbstractScript {
    private static final ByteList[] byteLists;
    private final Class clazz;

    public options_editor_controller() {
        try {
            // Class.forName can throw a checked exception, which is why the body is wrapped and
            // passed through rethrow unchanged.
            this.clazz = Class.forName("src.options_editor.options_editor_controller");
            this.filename = "src/options_editor/options_editor_controller.rb";
            // The setters nest from the innermost outward, so slot 11 is close and slot 0 is
            // set_model. Methods refer to calls only by these indices, so renumbering one slot
            // means updating each getCallSite that uses it.
            this.callSites = this.setFunctionalCallSite(this.setFunctionalCallSite(this.setFunctionalCallSite(this.setCallSite(this.setVariableCallSite(this.setCallSite(this.setVariableCallSite(this.setCallSite(this.setCallSite(this.setCallSite(this.setFunctionalCallSite(this.setVariableCallSite(new CallSite[12], 11, "close"), 10, "signal"), 9, "backtrace"), 8, "error"), 7, "error"), 6, "model"), 5, "save"), 4, "view_state"), 3, "model"), 2, "update_model"), 1, "set_view"), 0, "set_model");
            // Symbol slots 0 and 1 hold :popup_interval and :always_on_top, and slot 2 holds
            // :error_while_saving. The four constant slots cache ApplicationController,
            // ConfigurationException and LOGGER twice, once for each use.
            this.initSymbols(3);
            this.initConstants(4);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @JRubyMethod(
            name = {"__file__"},
            frame = true
    )
    public IRubyObject __file__(ThreadContext context, IRubyObject self, Block aBlock) {
        Ruby runtime = context.getRuntime();
        IRubyObject nil = runtime.getNil();
        setPosition(context, 0);
        return this.class_0$RUBY$OptionsEditorController(context, self, Block.NULL_BLOCK);
    }

    public IRubyObject class_0$RUBY$OptionsEditorController(ThreadContext context, IRubyObject self, Block aBlock) {
        Ruby runtime = context.getRuntime();
        IRubyObject nil = runtime.getNil();
        DynamicScope currentScope = context.getCurrentScope();
        currentScope.getValues();
        RubyClass superClass = RuntimeHelpers.prepareSuperClass(runtime, this.getConstant(context, "ApplicationController", 0));
        RubyClass controllerClass = RuntimeHelpers.prepareClassNamespace(context, nil).defineOrGetClassUnder("OptionsEditorController", superClass);
        // This pushes the class as the frame and scope for the body; the finally below pops it
        // even when the body raises, so later code never runs inside the class.
        context.preCompiledClass(controllerClass, new String[0]);
        DynamicScope classScope = context.getCurrentScope();
        // Class-body locals start as Java nulls, so they are set to Ruby nil before any Ruby code
        // can read them.
        Arrays.fill(classScope.getValues(), nil);

        try {
            setPosition(context, 1);
            this.getCallSite(0).call(context, controllerClass, controllerClass, runtime.newStringShared(getByteList(0)));
            setPosition(context, 2);
            this.getCallSite(1).call(context, controllerClass, controllerClass, runtime.newStringShared(getByteList(1)));
            setPosition(context, 4);
            // The method scope declares one local, e, which the rescue later fills with the raised
            // exception. The class body's value is whatever this def returns.
            return RuntimeHelpers.def(context, controllerClass, this, "save_action_performed", "method__1$RUBY$save_action_performed", RuntimeHelpers.constructStringArray("e"), 0, 0, 0, -1, CallConfiguration.FRAME_AND_SCOPE);
        } finally {
            context.postCompiledClass();
        }
    }

    @JRubyMethod(
            name = {"save_action_performed"},
            frame = true
    )
    public IRubyObject method__1$RUBY$save_action_performed(ThreadContext context, IRubyObject self, Block aBlock) {
        Ruby runtime = context.getRuntime();
        IRubyObject nil = runtime.getNil();
        DynamicScope methodScope = context.getCurrentScope();
        IRubyObject[] scopeValues = methodScope.getValues();

        // Slot zero (e) must read as nil until a rescue assigns it.
        Arrays.fill(scopeValues, nil);
        setPosition(context, 5);
        // Equivalent to update_model(view_state.model, :popup_interval, :always_on_top), with
        // view_state and update_model called on self.
        this.getCallSite(2).call(context, self, self, this.getCallSite(3).call(context, self, this.getCallSite(4).call(context, self, self)), this.getSymbol(runtime, 0, "popup_interval"), this.getSymbol(runtime, 1, "always_on_top"));
        setPosition(context, 6);
        // The rescue's result is discarded, so close runs after a successful save and also after a
        // handled ConfigurationException.
        this.rescue_1$RUBY$__rescue___2(context, self, aBlock);
        setPosition(context, 13);
        return this.getCallSite(11).call(context, self, self);
    }

    public IRubyObject rescue_1$RUBY$__rescue___2(ThreadContext context, IRubyObject self, Block aBlock) {
        Ruby runtime = context.getRuntime();
        IRubyObject nil = runtime.getNil();
        DynamicScope currentScope = context.getCurrentScope();
        currentScope.getValues();
        // $! is saved here and restored on every exit from the loop, so a handled error does not
        // leak into the caller's $!.
        IRubyObject savedErrorInfo = RuntimeHelpers.getErrorInfo(runtime);

        // Saves the model, rescuing ConfigurationException; a Ruby retry restarts the loop
        while (true) {
            IRubyObject result;
            try {
                setPosition(context, 7);
                // Calls save on the model that self returns.
                result = this.getCallSite(5).call(context, self, this.getCallSite(6).call(context, self, self));
            } catch (JumpException.FlowControlException flow) {
                RuntimeHelpers.setErrorInfo(runtime, savedErrorInfo);
                throw flow;
            } catch (Exception exception) {
                try {
                    setPosition(context, 8);
                    // Checks the exception against ConfigurationException only; anything else is
                    // rethrown to the caller.
                    IRubyObject handled = RuntimeHelpers.isJavaExceptionHandled(exception, RuntimeHelpers.constructObjectArray(this.getConstant(context, "ConfigurationException", 1)), runtime, context, self);
                    if (!handled.isTrue()) {
                        throw exception;
                    }

                    RuntimeHelpers.storeExceptionInErrorInfo(exception, context);
                    result = this.rescue_line_8_3(context, self, aBlock);
                    RuntimeHelpers.clearErrorInfo(context);
                } catch (JumpException.RetryJump retry) {
                    // A Ruby retry inside the rescue body restarts the loop and runs model.save
                    // again.
                    continue;
                } catch (JumpException.FlowControlException flow) {
                    RuntimeHelpers.setErrorInfo(runtime, savedErrorInfo);
                    throw flow;
                }
            }
            RuntimeHelpers.setErrorInfo(runtime, savedErrorInfo);
            return result;
        }
    }

    public IRubyObject rescue_line_8_3(ThreadContext context, IRubyObject self, Block aBlock) {
        Ruby runtime = context.getRuntime();
        IRubyObject nil = runtime.getNil();
        DynamicScope rescueScope = context.getCurrentScope();
        rescueScope.getValues();
        // Stores $! in local slot zero (e) so both log calls read the same exception.
        rescueScope.setValueZeroDepthZero(RuntimeHelpers.getGlobalVariable(runtime, "$!"));
        setPosition(context, 9);
        this.getCallSite(7).call(context, self, this.getConstant(context, "LOGGER", 2), rescueScope.getValueZeroDepthZeroOrNil(nil));
        setPosition(context, 10);
        // Logs e.backtrace as a second error entry after the exception itself.
        this.getCallSite(8).call(context, self, this.getConstant(context, "LOGGER", 3), this.getCallSite(9).call(context, self, rescueScope.getValueZeroDepthZeroOrNil(nil)));
        setPosition(context, 11);
        return this.getCallSite(10).call(context, self, self, this.getSymbol(runtime, 2, "error_while_saving"));
    }

    public IRubyObject method__1$RUBY$save_action_performed(ThreadContext context, IRubyObject self, IRubyObject[] args, Block aBlock) {
        // Accepts exactly zero arguments; any other count raises a Ruby ArgumentError before the
        // body runs.
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return this.method__1$RUBY$save_action_performed(context, self, aBlock);
    }

    public IRubyObject class_0$RUBY$OptionsEditorController(ThreadContext context, IRubyObject self, IRubyObject[] args, Block aBlock) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return this.class_0$RUBY$OptionsEditorController(context, self, aBlock);
    }

    public IRubyObject __file__(ThreadContext context, IRubyObject self, IRubyObject[] args, Block aBlock) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return this.__file__(context, self, aBlock);
    }

    public IRubyObject load(ThreadContext context, IRubyObject self, IRubyObject[] args, Block aBlock) {
        try {
            // preLoad and postLoad bracket the whole script run; the finally keeps the load state
            // balanced even when the class body raises.
            RuntimeHelpers.preLoad(context, new String[0]);
            return this.__file__(context, self, args, aBlock);
        } finally {
            RuntimeHelpers.postLoad(context);
        }
    }

    /**
     * Standalone entry: builds a fresh runtime with these arguments as ARGV and runs the script
     * with top self as self.
     */
    public static void main(String[] args) {
        options_editor_controller script = new options_editor_controller();
        RubyInstanceConfig config = new RubyInstanceConfig();
        config.setArgv(args);
        Ruby runtime = Ruby.newInstance(config);
        script.load(runtime.getCurrentContext(), runtime.getTopSelf(), IRubyObject.NULL_ARRAY, Block.NULL_BLOCK);
    }

    /**
     * Records the .rb source position that the runtime reports in backtraces, so each Ruby
     * statement sets it first.
     */
    private static void setPosition(ThreadContext context, int position) {
        context.setFileAndLine("src/options_editor/options_editor_controller.rb", position);
    }

    private static final ByteList getByteList(int index) {
        return byteLists[index];
    }

    /**
     * Declared to return RuntimeException so callers can write throw rethrow(...). It never
     * returns, because it throws the original Throwable, checked or not, without wrapping it.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        byteLists = new ByteList[2];
        // Slot 1 is passed to set_view and slot 0 is passed to set_model.
        byteLists[1] = ByteList.create("OptionsEditorView");
        byteLists[0] = ByteList.create("OptionsEditorModel");
    }
}
