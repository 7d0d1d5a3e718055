/*
 * Defines module Sequel::Deprecation with three singleton methods. Two of them are setters: one
 * stores a message stream in @dms and the other a traceback flag in @pt, both on the module
 * itself. The third, deprecate, writes a message to that stream and, when the flag is truthy, also
 * writes each line of the caller backtrace. load runs __file__, which opens Sequel, whose body
 * opens Deprecation and registers the methods with defs. Nothing is written until a truthy stream
 * has been stored, because deprecate tests @dms first. The block that writes backtrace lines is
 * built on first use and cached in a field.
 */
package lib.ruby.sequel_core;

import java.util.Arrays;

import org.jruby.Ruby;
import org.jruby.RubyInstanceConfig;
import org.jruby.RubyModule;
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
 * One instance is the target of every defined method and of the block. Call-site caches and the
 * cached block body are therefore shared across all calls of deprecate.
 */
public class deprecated extends AbstractScript {
    private final Class selfClass;
    private BlockBody deprecateBlockBody;
    private static final ByteList[] byteLists = new ByteList[0];
    
    public deprecated() {
        try {
            // Class.forName can throw checked exceptions, which rethrow passes on unchanged.
            this.selfClass = Class.forName("lib.ruby.sequel_core.deprecated");
        } catch (final Throwable throwable) {
            throw rethrow(throwable);
        }
        this.filename = "lib/ruby/sequel_core/deprecated.rb";
        // Call sites by index: 0 is puts for the message, 1 is each over the backtrace, 2 is
        // caller as a variable-style call with no receiver or arguments, and 3 is puts inside the
        // block.
        this.callSites = setCallSite(setCallSite(setVariableCallSite(setCallSite(new CallSite[4], 3, "puts"), 2,
                "caller"), 1, "each"), 0, "puts");
    }
    
    @JRubyMethod(name = { "__file__" }, frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject __file__(final ThreadContext context, final IRubyObject self, final Block block) {
        final Ruby runtime = context.getRuntime();
        final IRubyObject nil = runtime.getNil();
        deprecated.setPosition(context, 0);
        // The result is the nil that the Sequel body returns.
        return this.module__0$RUBY$Sequel(context, self, IRubyObject.NULL_ARRAY, Block.NULL_BLOCK);
    }
    
    public IRubyObject module__0$RUBY$Sequel(final ThreadContext context, final IRubyObject self, final Block block) {
        final Ruby runtime = context.getRuntime();
        final IRubyObject nil = runtime.getNil();
        final DynamicScope currentScope = context.getCurrentScope();
        currentScope.getValues();
        // If Sequel already exists, it is reopened rather than replaced.
        final RubyModule module = RuntimeHelpers.prepareClassNamespace(context, nil).defineOrGetModuleUnder("Sequel");
        context.preCompiledClass(module, new String[0]);
        Arrays.fill(context.getCurrentScope().getValues(), nil);
        try {
            deprecated.setPosition(context, 2);
            // Deprecation is created under Sequel, because Sequel's frame was just pushed.
            this.module__1$RUBY$Deprecation(context, module, IRubyObject.NULL_ARRAY, Block.NULL_BLOCK);
        }
        finally {
            context.postCompiledClass();
        }
        return nil;
    }
    
    public IRubyObject module__1$RUBY$Deprecation(final ThreadContext context, final IRubyObject self, final Block block) {
        final Ruby runtime = context.getRuntime();
        final IRubyObject nil = runtime.getNil();
        final DynamicScope currentScope = context.getCurrentScope();
        currentScope.getValues();
        final RubyModule module = RuntimeHelpers.prepareClassNamespace(context, nil).defineOrGetModuleUnder("Deprecation");
        context.preCompiledClass(module, new String[0]);
        Arrays.fill(context.getCurrentScope().getValues(), nil);
        try {
            deprecated.setPosition(context, 6);
            // defs defines a singleton method on the module, which is both target and receiver,
            // backed by the named Java method on this object. FRAME_ONLY is enough because the
            // setter keeps no locals.
            RuntimeHelpers.defs(context, module, module, this, "deprecation_message_stream=", "method__2$RUBY$deprecation_message_stream_equal_", RuntimeHelpers.constructStringArray("file"), 1, 1, 0, -1, CallConfiguration.FRAME_ONLY);
            deprecated.setPosition(context, 13);
            RuntimeHelpers.defs(context, module, module, this, "print_tracebacks=", "method__3$RUBY$print_tracebacks_equal_", RuntimeHelpers.constructStringArray("pt"), 1, 1, 0, -1, CallConfiguration.FRAME_ONLY);
            deprecated.setPosition(context, 18);
            // deprecate gets FRAME_AND_SCOPE because it stores message in local slot 0 of its own
            // scope.
            RuntimeHelpers.defs(context, module, module, this, "deprecate", "method__4$RUBY$deprecate", RuntimeHelpers.constructStringArray("message"), 1, 1, 0, -1, CallConfiguration.FRAME_AND_SCOPE);
        }
        finally {
            context.postCompiledClass();
        }
        return nil;
    }
    
    @JRubyMethod(name = { "deprecation_message_stream=" }, frame = true, required = 1, optional = 0, rest = false)
    public IRubyObject method__2$RUBY$deprecation_message_stream_equal_(final ThreadContext context, final IRubyObject self, final IRubyObject file, final Block block) {
        final Ruby runtime = context.getRuntime();
        final IRubyObject nil = runtime.getNil();
        deprecated.setPosition(context, 7);
        return RuntimeHelpers.setInstanceVariable(file, self, "@dms");
    }
    
    public IRubyObject method__2$RUBY$deprecation_message_stream_equal_(final ThreadContext context, final IRubyObject self, final IRubyObject[] args, final Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 1, 1);
        return this.method__2$RUBY$deprecation_message_stream_equal_(context, self, args[0], block);
    }
    
    @JRubyMethod(name = { "print_tracebacks=" }, frame = true, required = 1, optional = 0, rest = false)
    public IRubyObject method__3$RUBY$print_tracebacks_equal_(final ThreadContext context, final IRubyObject self, final IRubyObject pt, final Block block) {
        final Ruby runtime = context.getRuntime();
        final IRubyObject nil = runtime.getNil();
        deprecated.setPosition(context, 14);
        return RuntimeHelpers.setInstanceVariable(pt, self, "@pt");
    }
    
    public IRubyObject method__3$RUBY$print_tracebacks_equal_(final ThreadContext context, final IRubyObject self, final IRubyObject[] args, final Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 1, 1);
        return this.method__3$RUBY$print_tracebacks_equal_(context, self, args[0], block);
    }
    
    @JRubyMethod(name = { "deprecate" }, frame = true, required = 1, optional = 0, rest = false)
    public IRubyObject method__4$RUBY$deprecate(final ThreadContext context, final IRubyObject self, final IRubyObject message, final Block block) {
        final Ruby runtime = context.getRuntime();
        final IRubyObject nil = runtime.getNil();
        final DynamicScope currentScope = context.getCurrentScope();
        // Clear the scope first, then put message in slot 0, where the first puts reads it back.
        Arrays.fill(currentScope.getValues(), nil);
        currentScope.setValueZeroDepthZero(message);
        deprecated.setPosition(context, 19);
        IRubyObject retVal2;
        // An unset instance variable reads as nil, which is not true, so deprecate does nothing
        // until a stream is stored.
        if (RuntimeHelpers.getInstanceVariable(self, runtime, "@dms").isTrue()) {
            deprecated.setPosition(context, 20);
            // @dms is read again as the receiver of puts. The argument is the message from slot 0,
            // or nil if the slot is empty.
            this.getCallSite(0).call(context, self, RuntimeHelpers.getInstanceVariable(self, runtime, "@dms"), currentScope.getValueZeroDepthZeroOrNil(nil));
            deprecated.setPosition(context, 21);
            // caller runs first, and its result becomes the receiver of each. The block receives
            // one backtrace line per element as c.
            retVal2 = RuntimeHelpers.getInstanceVariable(self, runtime, "@pt").isTrue()
                    ? this.getCallSite(1).callIter(context, self, this.getCallSite(2).call(context, self, self), RuntimeHelpers.createBlock(context, self, this.getDeprecateBlockBody(context)))
                    : nil;
        }
        else {
            retVal2 = nil;
        }
        return retVal2;
    }
    
    // Body of the block that writes each caller line to the message stream.
    public IRubyObject block_0$RUBY$__block__(final ThreadContext context, IRubyObject self, final IRubyObject c) {
        final Ruby runtime = context.getRuntime();
        final IRubyObject nil = runtime.getNil();
        context.getCurrentScope();
        // The loop repeats only when a RedoJump escapes the body. The normal path returns the
        // result of puts after one pass.
        while (true) {
            try {
                deprecated.setPosition(context, 21);
                // @dms is read for every line, so a stream replaced during iteration is used for
                // the remaining lines.
                return this.getCallSite(3).call(context, self, RuntimeHelpers.getInstanceVariable(self, runtime, "@dms"), c);
            }
            catch (JumpException.RedoJump je) {
                // redo runs the block body again
            }
        }
    }
    
    private BlockBody getDeprecateBlockBody(final ThreadContext context) {
        BlockBody blockBody = this.deprecateBlockBody;
        if (blockBody == null) {
            // Built on first use and kept in the field for later calls. The name passed in must
            // match the block method above, and its single parameter is c.
            this.deprecateBlockBody = (blockBody = RuntimeHelpers.createCompiledBlockBody(context, this, "block_0$RUBY$__block__", 1, RuntimeHelpers.constructStringArray("c"), false, BlockBody.ARRAY, true));
        }
        return blockBody;
    }
    
    public IRubyObject method__4$RUBY$deprecate(final ThreadContext context, final IRubyObject self, final IRubyObject[] args, final Block block) {
        // Requires exactly one argument, then passes it as message.
        Arity.checkArgumentCount(context.getRuntime(), args, 1, 1);
        return this.method__4$RUBY$deprecate(context, self, args[0], block);
    }
    
    public IRubyObject module__1$RUBY$Deprecation(final ThreadContext context, final IRubyObject self, final IRubyObject[] args, final Block block) {
        // Rejects any argument count other than zero, then runs the Deprecation body.
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return this.module__1$RUBY$Deprecation(context, self, block);
    }
    
    public IRubyObject module__0$RUBY$Sequel(final ThreadContext context, final IRubyObject self, final IRubyObject[] args, final Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return this.module__0$RUBY$Sequel(context, self, block);
    }
    
    public IRubyObject __file__(final ThreadContext context, final IRubyObject self, final IRubyObject[] args, final Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return this.__file__(context, self, block);
    }
    
    public IRubyObject load(final ThreadContext context, final IRubyObject self, final IRubyObject[] args, final Block block) {
        try {
            RuntimeHelpers.preLoad(context, new String[0]);
            // preLoad and postLoad bracket the run, and postLoad sits in a finally block, so it
            // also runs when the body raises.
            return this.__file__(context, self, args, block);
        }
        finally {
            RuntimeHelpers.postLoad(context);
        }
    }
    
    /**
     * Runs the script standalone in a new runtime, with the command-line arguments as argv and the
     * top-level object as self.
     */
    public static void main(final String[] args) {
        final deprecated script = new deprecated();
        final RubyInstanceConfig config = new RubyInstanceConfig();
        config.setArgv(args);
        final Ruby runtime = Ruby.newInstance(config);
        script.load(runtime.getCurrentContext(), runtime.getTopSelf(), IRubyObject.NULL_ARRAY, Block.NULL_BLOCK);
    }
    
    private static void setPosition(final ThreadContext context, final int pos) {
        // pos is passed straight through as the line number, as set before each step above.
        context.setFileAndLine("lib/ruby/sequel_core/deprecated.rb", pos);
    }
    
    private static final ByteList getByteList(final int index) {
        return deprecated.byteLists[index];
    }
    
    // Rethrows any throwable unchecked.
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // The cast is unchecked because T is erased, so the original throwable leaves unchanged.
        // Callers write throw rethrow(...) so that Java sees the branch end.
        throw (T) thrown;
    }
}
