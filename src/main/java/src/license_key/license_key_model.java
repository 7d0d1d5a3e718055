/*
 * Defines, when loaded into a JRuby runtime, a Ruby class LicenseKeyModel with accessors for four
 * attributes, a constructor that sets their defaults, and a method that formats the expiration
 * date. Control runs from main or load into __file__, which runs the class body. The class body
 * calls attr_accessor and binds the Ruby names initialize and nice_expiration_date to Java methods
 * of this object by name. Each Ruby-facing method also has an array form that checks the argument
 * count and delegates. Call sites and symbols are cached in indexed slots that must match the
 * constructor's setup.
 */
package src.license_key;

import java.util.Arrays;

import org.jruby.Ruby;
import org.jruby.RubyBoolean;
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

public class license_key_model extends AbstractScript {
    private final Class loadedClass;
    /**
     * String constants read through getByteList: slot 1 holds the strftime pattern (full month
     * name, day, four-digit year), and slot 0 holds the default text for new string fields and for
     * a missing expiration date.
     */
    private static final ByteList[] byteLists = new ByteList[2];
    
    static {
        byteLists[1] = ByteList.create("%B %d, %Y");
        byteLists[0] = ByteList.create("");
    }
    
    public license_key_model() {
        try {
            this.loadedClass = Class.forName("src.license_key.license_key_model");
            this.filename = "src/license_key/license_key_model.rb";
            // Slot 0 is a functional site (implicit receiver) for attr_accessor in the class body,
            // and slot 1 is a normal site for strftime in nice_expiration_date, so every
            // getCallSite index must stay in step with these.
            this.callSites = this.setFunctionalCallSite(this.setCallSite(new CallSite[2], 1, "strftime"), 0, "attr_accessor");
            // Four symbol cache slots, matching indices 0 to 3 of the accessor names.
            this.initSymbols(4);
        } catch (Throwable thrown) {
            // Lets a checked failure from Class.forName escape without the constructor declaring
            // it.
            throw sneakyThrow(thrown);
        }
    }
    
    @JRubyMethod(name = { "__file__" }, frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject __file__(final ThreadContext threadContext, final IRubyObject self, final Block block) {
        final Ruby runtime = threadContext.getRuntime();
        runtime.getNil();
        setPosition(threadContext, 0);
        // Runs the class definition with no block, so a block passed to the file is ignored.
        return this.class_0$RUBY$LicenseKeyModel(threadContext, self, Block.NULL_BLOCK);
    }
    
    public IRubyObject class_0$RUBY$LicenseKeyModel(final ThreadContext threadContext, final IRubyObject self, final Block block) {
        final Ruby runtime = threadContext.getRuntime();
        final IRubyObject nil = runtime.getNil();
        ((DynamicScope)threadContext.getCurrentScope()).getValues();
        final RubyModule namespace = RuntimeHelpers.prepareClassNamespace(threadContext, nil);
        final RubyClass modelClass;
        // Reopens LicenseKeyModel if it exists in the namespace, else creates it with the default
        // superclass; the finally block below leaves the class frame even if a definition raises.
        threadContext.preCompiledClass(modelClass = namespace.defineOrGetClassUnder("LicenseKeyModel", null), new String[0]);
        Arrays.fill(((DynamicScope)threadContext.getCurrentScope()).getValues(), nil);
        try {
            setPosition(threadContext, 1);
            // Gives instances a reader and a writer for the four instance variables that
            // initialize fills.
            this.getCallSite(0).call(threadContext, modelClass, modelClass, RuntimeHelpers.constructObjectArray(this.getSymbol(runtime, 0, "license_key"), this.getSymbol(runtime, 1, "valid_license"), this.getSymbol(runtime, 2, "status"), this.getSymbol(runtime, 3, "expiration_date")));
            setPosition(threadContext, 3);
            // The string must name a method of this class, since the binding is made by that name;
            // the zero counts allow no arguments.
            RuntimeHelpers.def(threadContext, modelClass, this, "initialize", "method__1$RUBY$initialize", new String[0], 0, 0, 0, -1, CallConfiguration.FRAME_ONLY);
            setPosition(threadContext, 10);
            // This last def's value becomes the result of the class body, __file__ and load.
            return RuntimeHelpers.def(threadContext, modelClass, this, "nice_expiration_date", "method__2$RUBY$nice_expiration_date", new String[0], 0, 0, 0, -1, CallConfiguration.FRAME_ONLY);
        }
        finally {
            threadContext.postCompiledClass();
        }
    }
    
    @JRubyMethod(name = { "initialize" }, frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__1$RUBY$initialize(final ThreadContext threadContext, final IRubyObject self, final Block block) {
        final Ruby runtime = threadContext.getRuntime();
        final IRubyObject nil = runtime.getNil();
        setPosition(threadContext, 4);
        RuntimeHelpers.setInstanceVariable(runtime.newStringShared(getByteList(0)), self, "@license_key");
        setPosition(threadContext, 5);
        final RubyBoolean false1 = runtime.getFalse();
        threadContext.pollThreadEvents();
        RuntimeHelpers.setInstanceVariable(false1, self, "@valid_license");
        setPosition(threadContext, 6);
        RuntimeHelpers.setInstanceVariable(runtime.newStringShared(getByteList(0)), self, "@status");
        setPosition(threadContext, 7);
        threadContext.pollThreadEvents();
        return RuntimeHelpers.setInstanceVariable(nil, self, "@expiration_date");
    }
    
    /**
     * checkArgumentCount raises ArgumentError unless the array is empty.
     */
    public IRubyObject method__1$RUBY$initialize(final ThreadContext threadContext, final IRubyObject self, final IRubyObject[] array, final Block block) {
        Arity.checkArgumentCount(threadContext.getRuntime(), array, 0, 0);
        return this.method__1$RUBY$initialize(threadContext, self, block);
    }
    
    @JRubyMethod(name = { "nice_expiration_date" }, frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__2$RUBY$nice_expiration_date(final ThreadContext threadContext, final IRubyObject self, final Block block) {
        final Ruby runtime = threadContext.getRuntime();
        runtime.getNil();
        setPosition(threadContext, 12);
        // isTrue fails only for nil and false, so the nil set by initialize makes this skip
        // formatting and return the default text.
        if (RuntimeHelpers.getInstanceVariable(self, runtime, "@expiration_date").isTrue()) {
            setPosition(threadContext, 13);
            // The stored value must respond to strftime, as Ruby Time and Date objects do.
            return this.getCallSite(1).call(threadContext, self, RuntimeHelpers.getInstanceVariable(self, runtime, "@expiration_date"), runtime.newStringShared(getByteList(1)));
        }
        return runtime.newStringShared(getByteList(0));
    }
    
    public IRubyObject method__2$RUBY$nice_expiration_date(final ThreadContext threadContext, final IRubyObject self, final IRubyObject[] array, final Block block) {
        Arity.checkArgumentCount(threadContext.getRuntime(), array, 0, 0);
        return this.method__2$RUBY$nice_expiration_date(threadContext, self, block);
    }
    
    public IRubyObject class_0$RUBY$LicenseKeyModel(final ThreadContext threadContext, final IRubyObject self, final IRubyObject[] array, final Block block) {
        Arity.checkArgumentCount(threadContext.getRuntime(), array, 0, 0);
        return this.class_0$RUBY$LicenseKeyModel(threadContext, self, block);
    }
    
    public IRubyObject __file__(final ThreadContext threadContext, final IRubyObject self, final IRubyObject[] array, final Block block) {
        Arity.checkArgumentCount(threadContext.getRuntime(), array, 0, 0);
        return this.__file__(threadContext, self, block);
    }
    
    /**
     * postLoad runs on success and, through the catch, on failure before the throwable propagates.
     */
    public IRubyObject load(final ThreadContext threadContext, final IRubyObject rubyObject, final IRubyObject[] array, final Block block) {
        try {
            RuntimeHelpers.preLoad(threadContext, new String[0]);
            final IRubyObject run_file = this.__file__(threadContext, rubyObject, array, block);
            RuntimeHelpers.postLoad(threadContext);
            return run_file;
        }
        catch (Throwable t) {
            RuntimeHelpers.postLoad(threadContext);
            throw t;
        }
    }
    
    /**
     * Builds a new runtime with the arguments as ARGV and loads the script at top-level self.
     */
    public static void main(final String[] argv) {
        final license_key_model license_key_modelImpl = new license_key_model();
        final RubyInstanceConfig rubyInstanceConfig = new RubyInstanceConfig();
        rubyInstanceConfig.setArgv(argv);
        final Ruby instance = Ruby.newInstance(rubyInstanceConfig);
        final ThreadContext currentContext = instance.getCurrentContext();
        final IRubyObject topSelf = instance.getTopSelf();
        final IRubyObject[] null_ARRAY = IRubyObject.NULL_ARRAY;
        final Block null_BLOCK = Block.NULL_BLOCK;
        license_key_modelImpl.load(currentContext, topSelf, null_ARRAY, null_BLOCK);
    }
    
    /**
     * This file name and position are what Ruby backtraces report.
     */
    private static void setPosition(final ThreadContext threadContext, final int n) {
        threadContext.setFileAndLine("src/license_key/license_key_model.rb", n);
    }
    
    private static final ByteList getByteList(final int n) {
        return byteLists[n];
    }
    
    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneakyThrow(final Throwable t) throws T {
        throw (T) t;
    }
}
