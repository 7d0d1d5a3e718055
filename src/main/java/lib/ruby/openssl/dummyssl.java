/*
 * Prints two warning messages, then defines an OpenSSL module holding an SSL module with three
 * empty classes, SSLError, SSLContext and SSLSocket, and four VERIFY_* integer constants. load
 * wraps __file__ in the runtime's pre- and post-load hooks. __file__ makes the two warn calls and
 * opens OpenSSL, whose body opens SSL, whose body defines the classes and constants. Each module
 * or class body pushes its own class frame and pops it in a finally block. The body methods share
 * the call sites, the constant cache and the static byte lists by index.
 */
package lib.ruby.openssl;

import java.util.Arrays;

import org.jruby.Ruby;
import org.jruby.RubyClass;
import org.jruby.RubyFixnum;
import org.jruby.RubyInstanceConfig;
import org.jruby.RubyModule;
import org.jruby.anno.JRubyMethod;
import org.jruby.ast.executable.AbstractScript;
import org.jruby.javasupport.util.RuntimeHelpers;
import org.jruby.runtime.Arity;
import org.jruby.runtime.Block;
import org.jruby.runtime.CallSite;
import org.jruby.runtime.DynamicScope;
import org.jruby.runtime.ThreadContext;
import org.jruby.runtime.builtin.IRubyObject;
import org.jruby.util.ByteList;

/**
 * One instance carries the call-site and constant tables that every body method reads by index, so
 * the methods must run on the instance that set them up.
 */
public class dummyssl extends AbstractScript {
    private final Class selfClass;
    /**
     * Holds the two warning messages. Index 0 and index 1 follow the order of the warn calls in
     * __file__. The static initializer fills them before any instance exists.
     */
    private static final ByteList[] byteLists = new ByteList[2];
    
    public dummyssl() {
        try {
            // Class.forName can throw checked exceptions, and rethrow passes them on unchanged.
            // The final field is therefore either assigned or construction fails.
            this.selfClass = Class.forName("lib.ruby.openssl.dummyssl");
        } catch (final Throwable throwable) {
            throw rethrow(throwable);
        }
        this.filename = "lib/ruby/openssl/dummyssl.rb";
        // Reserves call sites 0 and 1, both bound to warn as functional calls with self as
        // receiver. __file__ uses one per warning, so each call keeps its own cache.
        this.callSites = setFunctionalCallSite(setFunctionalCallSite(new CallSite[2], 1, "warn"), 0, "warn");
        // Reserves one constant-cache slot, index 0. class_2$RUBY$SSLError uses it to look up
        // OpenSSLError.
        this.initConstants(1);
    }
    
    @JRubyMethod(name = { "__file__" }, frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject __file__(final ThreadContext context, final IRubyObject self, final Block block) {
        final Ruby runtime = context.getRuntime();
        final IRubyObject nil = runtime.getNil();
        // Each setPosition records the file and line that the runtime reports for anything raised
        // or warned by the next call.
        dummyssl.setPosition(context, 0);
        // retVal2 is overwritten by the next step, so the results of both warn calls are
        // discarded.
        IRubyObject retVal2 = this.getCallSite(0).call(context, self, self, runtime.newStringShared(getByteList(0)));
        dummyssl.setPosition(context, 1);
        retVal2 = this.getCallSite(1).call(context, self, self, runtime.newStringShared(getByteList(1)));
        dummyssl.setPosition(context, 2);
        // Passes an empty argument array to the checking overload, which allows exactly zero
        // arguments before it runs the body. The nil that the module body returns becomes the
        // script's result.
        retVal2 = this.module__0$RUBY$OpenSSL(context, self, IRubyObject.NULL_ARRAY, Block.NULL_BLOCK);
        return retVal2;
    }
    
    public IRubyObject module__0$RUBY$OpenSSL(final ThreadContext context, final IRubyObject self2, final Block block) {
        final Ruby runtime = context.getRuntime();
        final IRubyObject nil = runtime.getNil();
        final DynamicScope currentScope = context.getCurrentScope();
        final Object[] temp = currentScope.getValues();
        // A nil scope argument means no explicit prefix, so the namespace comes from the current
        // lexical context. An existing OpenSSL module is reopened rather than replaced.
        final RubyModule type = RuntimeHelpers.prepareClassNamespace(context, nil).defineOrGetModuleUnder("OpenSSL");
        // Pushes a frame and scope with the module as self. postCompiledClass in the finally block
        // pops them even if the body raises, so nesting stays balanced.
        context.preCompiledClass(type, new String[0]);
        // Local slots in the new scope start as Ruby nil rather than Java null.
        Arrays.fill(context.getCurrentScope().getValues(), nil);
        try {
            dummyssl.setPosition(context, 3);
            // Runs while OpenSSL's frame is on top, so SSL is created under OpenSSL.
            final IRubyObject retVal2 = this.module__1$RUBY$SSL(context, type, IRubyObject.NULL_ARRAY, Block.NULL_BLOCK);
        }
        finally {
            context.postCompiledClass();
        }
        return nil;
    }
    
    public IRubyObject module__1$RUBY$SSL(final ThreadContext context, final IRubyObject self2, final Block block) {
        final Ruby runtime = context.getRuntime();
        final IRubyObject nil = runtime.getNil();
        final DynamicScope currentScope = context.getCurrentScope();
        final Object[] temp = currentScope.getValues();
        final RubyModule type = RuntimeHelpers.prepareClassNamespace(context, nil).defineOrGetModuleUnder("SSL");
        context.preCompiledClass(type, new String[0]);
        Arrays.fill(context.getCurrentScope().getValues(), nil);
        try {
            dummyssl.setPosition(context, 4);
            // The classes are defined before the constants, and each runs with SSL as its
            // namespace, giving OpenSSL::SSL::SSLError and its siblings.
            IRubyObject retVal2 = this.class_2$RUBY$SSLError(context, type, Block.NULL_BLOCK);
            dummyssl.setPosition(context, 5);
            retVal2 = this.class_3$RUBY$SSLContext(context, type, Block.NULL_BLOCK);
            dummyssl.setPosition(context, 6);
            retVal2 = this.class_4$RUBY$SSLSocket(context, type, Block.NULL_BLOCK);
            dummyssl.setPosition(context, 7);
            // The four constants go into the SSL scope pushed above, with the values 0, 1, 2 and 4
            // in the order shown.
            context.setConstantInCurrent("VERIFY_NONE", RubyFixnum.zero(runtime));
            dummyssl.setPosition(context, 8);
            context.setConstantInCurrent("VERIFY_PEER", RubyFixnum.one(runtime));
            dummyssl.setPosition(context, 9);
            context.setConstantInCurrent("VERIFY_FAIL_IF_NO_PEER_CERT", RubyFixnum.two(runtime));
            dummyssl.setPosition(context, 10);
            context.setConstantInCurrent("VERIFY_CLIENT_ONCE", RubyFixnum.four(runtime));
        }
        finally {
            context.postCompiledClass();
        }
        return nil;
    }
    
    public IRubyObject class_2$RUBY$SSLError(final ThreadContext context, final IRubyObject self2, final Block block) {
        final Ruby runtime = context.getRuntime();
        final IRubyObject nil = runtime.getNil();
        final DynamicScope currentScope = context.getCurrentScope();
        final Object[] temp = currentScope.getValues();
        // Resolves OpenSSLError through cache slot 0 and prepares it as the superclass. It must be
        // resolvable from the current namespace, OpenSSL, when this runs.
        final RubyClass type = RuntimeHelpers.prepareSuperClass(runtime, this.getConstant(context, "OpenSSLError", 0));
        final RubyClass cls2 = RuntimeHelpers.prepareClassNamespace(context, nil).defineOrGetClassUnder("SSLError", type);
        context.preCompiledClass(cls2, new String[0]);
        Arrays.fill(context.getCurrentScope().getValues(), nil);
        try {
            // The class body has no statements. This call only lets pending thread events be
            // handled while the class frame is pushed.
            context.pollThreadEvents();
        }
        finally {
            context.postCompiledClass();
        }
        return nil;
    }
    
    /**
     * Array-argument entry point. It rejects any argument count other than zero, then runs the
     * body.
     */
    public IRubyObject class_2$RUBY$SSLError(final ThreadContext context, final IRubyObject self2, final IRubyObject[] arg3, final Block block) {
        Arity.checkArgumentCount(context.getRuntime(), arg3, 0, 0);
        return this.class_2$RUBY$SSLError(context, self2, block);
    }
    
    public IRubyObject class_3$RUBY$SSLContext(final ThreadContext context, final IRubyObject self2, final Block block) {
        final Ruby runtime = context.getRuntime();
        final IRubyObject nil = runtime.getNil();
        final DynamicScope currentScope = context.getCurrentScope();
        final Object[] temp = currentScope.getValues();
        // Passes no superclass, so unlike SSLError, this class needs no constant lookup.
        final RubyClass cls2 = RuntimeHelpers.prepareClassNamespace(context, nil).defineOrGetClassUnder("SSLContext", (RubyClass) null);
        context.preCompiledClass(cls2, new String[0]);
        Arrays.fill(context.getCurrentScope().getValues(), nil);
        try {
            context.pollThreadEvents();
        }
        finally {
            context.postCompiledClass();
        }
        return nil;
    }
    
    /**
     * Same zero-argument check as the SSLError entry point, then delegates.
     */
    public IRubyObject class_3$RUBY$SSLContext(final ThreadContext context, final IRubyObject self2, final IRubyObject[] arg3, final Block block) {
        Arity.checkArgumentCount(context.getRuntime(), arg3, 0, 0);
        return this.class_3$RUBY$SSLContext(context, self2, block);
    }
    
    public IRubyObject class_4$RUBY$SSLSocket(final ThreadContext context, final IRubyObject self2, final Block block) {
        final Ruby runtime = context.getRuntime();
        final IRubyObject nil = runtime.getNil();
        final DynamicScope currentScope = context.getCurrentScope();
        final Object[] temp = currentScope.getValues();
        // Like SSLContext, it passes no superclass and looks up no constant.
        final RubyClass cls2 = RuntimeHelpers.prepareClassNamespace(context, nil).defineOrGetClassUnder("SSLSocket", (RubyClass) null);
        context.preCompiledClass(cls2, new String[0]);
        Arrays.fill(context.getCurrentScope().getValues(), nil);
        try {
            context.pollThreadEvents();
        }
        finally {
            context.postCompiledClass();
        }
        return nil;
    }
    
    public IRubyObject class_4$RUBY$SSLSocket(final ThreadContext context, final IRubyObject self2, final IRubyObject[] arg3, final Block block) {
        Arity.checkArgumentCount(context.getRuntime(), arg3, 0, 0);
        return this.class_4$RUBY$SSLSocket(context, self2, block);
    }
    
    public IRubyObject module__1$RUBY$SSL(final ThreadContext context, final IRubyObject self2, final IRubyObject[] arg3, final Block block) {
        Arity.checkArgumentCount(context.getRuntime(), arg3, 0, 0);
        return this.module__1$RUBY$SSL(context, self2, block);
    }
    
    public IRubyObject module__0$RUBY$OpenSSL(final ThreadContext context, final IRubyObject self2, final IRubyObject[] arg3, final Block block) {
        Arity.checkArgumentCount(context.getRuntime(), arg3, 0, 0);
        return this.module__0$RUBY$OpenSSL(context, self2, block);
    }
    
    public IRubyObject __file__(final ThreadContext context, final IRubyObject self2, final IRubyObject[] arg3, final Block block) {
        Arity.checkArgumentCount(context.getRuntime(), arg3, 0, 0);
        return this.__file__(context, self2, block);
    }
    
    /**
     * preLoad and postLoad bracket the whole run. postLoad sits in a finally block, so load state
     * is restored even when the body raises.
     */
    public IRubyObject load(final ThreadContext context, final IRubyObject self2, final IRubyObject[] arg3, final Block block) {
        try {
            RuntimeHelpers.preLoad(context, new String[0]);
            return this.__file__(context, self2, arg3, block);
        }
        finally {
            RuntimeHelpers.postLoad(context);
        }
    }
    
    /**
     * Runs the script standalone in a new runtime, with the command-line arguments as argv and the
     * runtime's top-level object as self.
     */
    public static void main(final String[] args) {
        final dummyssl script = new dummyssl();
        final RubyInstanceConfig config = new RubyInstanceConfig();
        config.setArgv(args);
        final Ruby runtime = Ruby.newInstance(config);
        script.load(runtime.getCurrentContext(), runtime.getTopSelf(), IRubyObject.NULL_ARRAY, Block.NULL_BLOCK);
    }
    
    private static void setPosition(final ThreadContext context, final int pos) {
        // pos is passed straight through as the line number.
        context.setFileAndLine("lib/ruby/openssl/dummyssl.rb", pos);
    }
    
    private static final ByteList getByteList(final int index) {
        // There is no bounds check, so valid indexes are 0 and 1.
        return dummyssl.byteLists[index];
    }
    
    // Rethrows any throwable unchecked.
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // The cast is unchecked because T is erased, so the original throwable propagates as is.
        // Callers write throw rethrow(...) so that Java sees the branch end.
        throw (T) thrown;
    }
    
    static {
        // Runs at class initialization, so both lists exist before the constructor or __file__
        // reads them.
        byteLists[0] = ByteList.create((CharSequence)"Warning: OpenSSL SSL implementation unavailable");
        byteLists[1] = ByteList.create((CharSequence)"You must run on JDK 1.5 (Java 5) or higher to use SSL");
    }
}
