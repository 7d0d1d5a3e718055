/*
 * Defines the Ruby class OptionsEditorModel, which holds two option values, popup_interval and
 * always_on_top, read from and written back to Configuration. load runs __file__, which requires
 * configuration.rb and then runs the class body. The body adds accessors for both values and
 * defines initialize and save. initialize fills @popup_interval and @always_on_top from
 * Configuration. save hands both values back in one hash to Configuration.update_and_save. The two
 * instance variables are the only state the two methods share.
 */
package src.options_editor;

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

public class options_editor_model extends AbstractScript {
    private static final ByteList[] byteLists;
    private final Class clazz;

    public options_editor_model() {
        try {
            this.clazz = Class.forName("src.options_editor.options_editor_model");
            this.filename = "src/options_editor/options_editor_model.rb";
            // Slot 0 is require and slot 1 is attr_accessor, both called on self. Slots 2 and 3
            // read the two values from Configuration, and slot 4 is update_and_save.
            this.callSites = this.setFunctionalCallSite(this.setFunctionalCallSite(this.setCallSite(this.setCallSite(this.setCallSite(new CallSite[5], 4, "update_and_save"), 3, "always_on_top"), 2, "popup_interval"), 1, "attr_accessor"), 0, "require");
            // Symbol slots 0 and 1 serve attr_accessor and slots 2 and 3 serve the hash keys in
            // save; they hold the same two names in separate slots.
            this.initSymbols(4);
            this.initConstants(3);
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
        // configuration.rb is required before the class body so the Configuration constant can
        // resolve when initialize or save first runs.
        this.getCallSite(0).call(context, self, self, runtime.newStringShared(getByteList(0)));

        setPosition(context, 2);
        return this.class_0$RUBY$OptionsEditorModel(context, self, Block.NULL_BLOCK);
    }

    public IRubyObject class_0$RUBY$OptionsEditorModel(ThreadContext context, IRubyObject self, Block aBlock) {
        Ruby runtime = context.getRuntime();
        IRubyObject nil = runtime.getNil();
        DynamicScope currentScope = context.getCurrentScope();
        currentScope.getValues();
        // No superclass is passed, so an existing OptionsEditorModel is reopened rather than
        // replaced.
        RubyClass modelClass = RuntimeHelpers.prepareClassNamespace(context, nil).defineOrGetClassUnder("OptionsEditorModel", null);
        context.preCompiledClass(modelClass, new String[0]);
        DynamicScope classScope = context.getCurrentScope();
        Arrays.fill(classScope.getValues(), nil);

        try {
            setPosition(context, 3);
            // Ruby attr_accessor :popup_interval, :always_on_top, giving readers and writers over
            // the same instance variables that initialize and save use.
            this.getCallSite(1).call(context, modelClass, modelClass, this.getSymbol(runtime, 0, "popup_interval"), this.getSymbol(runtime, 1, "always_on_top"));

            setPosition(context, 5);
            // Both methods use a dummy scope because neither declares local variables.
            RuntimeHelpers.def(context, modelClass, this, "initialize", "method__1$RUBY$initialize", new String[0], 0, 0, 0, -1, CallConfiguration.FRAME_AND_DUMMY_SCOPE);
            setPosition(context, 10);
            return RuntimeHelpers.def(context, modelClass, this, "save", "method__2$RUBY$save", new String[0], 0, 0, 0, -1, CallConfiguration.FRAME_AND_DUMMY_SCOPE);
        } finally {
            context.postCompiledClass();
        }
    }

    @JRubyMethod(
            name = {"initialize"},
            frame = true
    )
    public IRubyObject method__1$RUBY$initialize(ThreadContext context, IRubyObject self, Block aBlock) {
        Ruby runtime = context.getRuntime();
        IRubyObject nil = runtime.getNil();
        setPosition(context, 6);
        // Assigns Configuration.popup_interval to @popup_interval; the Configuration constant is
        // looked up through its own cache slot 0.
        RuntimeHelpers.setInstanceVariable(this.getCallSite(2).call(context, self, this.getConstant(context, "Configuration", 0)), self, "@popup_interval");
        setPosition(context, 7);
        // The value of this last assignment becomes initialize's return value.
        return RuntimeHelpers.setInstanceVariable(this.getCallSite(3).call(context, self, this.getConstant(context, "Configuration", 1)), self, "@always_on_top");
    }

    @JRubyMethod(
            name = {"save"},
            frame = true
    )
    public IRubyObject method__2$RUBY$save(ThreadContext context, IRubyObject self, Block aBlock) {
        Ruby runtime = context.getRuntime();
        IRubyObject nil = runtime.getNil();
        setPosition(context, 11);
        // Sends Configuration.update_and_save one hash. For example, if initialize read 30 and
        // true, the hash is {:popup_interval=>30, :always_on_top=>true}. Values changed through
        // the writers since then are sent as they are now.
        return this.getCallSite(4).call(context, self, this.getConstant(context, "Configuration", 2), RuntimeHelpers.constructHash(runtime, this.getSymbol(runtime, 2, "popup_interval"), RuntimeHelpers.getInstanceVariable(self, runtime, "@popup_interval"), this.getSymbol(runtime, 3, "always_on_top"), RuntimeHelpers.getInstanceVariable(self, runtime, "@always_on_top")));
    }

    public IRubyObject method__1$RUBY$initialize(ThreadContext context, IRubyObject self, IRubyObject[] args, Block aBlock) {
        // Zero arguments only, so OptionsEditorModel.new with any argument raises a Ruby
        // ArgumentError.
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return this.method__1$RUBY$initialize(context, self, aBlock);
    }

    public IRubyObject method__2$RUBY$save(ThreadContext context, IRubyObject self, IRubyObject[] args, Block aBlock) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return this.method__2$RUBY$save(context, self, aBlock);
    }

    public IRubyObject class_0$RUBY$OptionsEditorModel(ThreadContext context, IRubyObject self, IRubyObject[] args, Block aBlock) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return this.class_0$RUBY$OptionsEditorModel(context, self, aBlock);
    }

    public IRubyObject __file__(ThreadContext context, IRubyObject self, IRubyObject[] args, Block aBlock) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return this.__file__(context, self, aBlock);
    }

    public IRubyObject load(ThreadContext context, IRubyObject self, IRubyObject[] args, Block aBlock) {
        try {
            // postLoad in the finally runs even if the require or the class body raises.
            RuntimeHelpers.preLoad(context, new String[0]);
            return this.__file__(context, self, args, aBlock);
        } finally {
            RuntimeHelpers.postLoad(context);
        }
    }

    public static void main(String[] args) {
        options_editor_model script = new options_editor_model();
        RubyInstanceConfig config = new RubyInstanceConfig();
        config.setArgv(args);
        Ruby runtime = Ruby.newInstance(config);
        script.load(runtime.getCurrentContext(), runtime.getTopSelf(), IRubyObject.NULL_ARRAY, Block.NULL_BLOCK);
    }

    private static void setPosition(ThreadContext context, int position) {
        // Records the position reported in backtraces for the Ruby statement about to run.
        context.setFileAndLine("src/options_editor/options_editor_model.rb", position);
    }

    private static final ByteList getByteList(int index) {
        return byteLists[index];
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Throws any Throwable unwrapped; the RuntimeException return type only lets the
        // constructor write throw rethrow(...).
        throw (T) thrown;
    }

    static {
        byteLists = new ByteList[1];
        // The single byte list is the require target used in __file__.
        byteLists[0] = ByteList.create("configuration.rb");
    }
}
