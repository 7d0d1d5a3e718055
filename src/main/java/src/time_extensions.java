/*
 * Adds an instance method round_seconds_down to the top-level Time class, defining Time only if it
 * does not exist yet. The method rebuilds its receiver through self.class.local from year, month,
 * day, hour and minute, with seconds set to 0. Loading runs __file__, which opens the Time class
 * scope, registers the method under its Java implementation's name, and closes the scope even if
 * registration fails. Positions are reported against "src/time_extensions.rb".
 */
package src;

import java.util.Arrays;

import org.jruby.Ruby;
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

public class time_extensions extends AbstractScript {
    private final Class scriptClass;
    private static final ByteList[] byteLists;
    static {
        byteLists = new ByteList[0];
    }
    
    public time_extensions() {
        super();
        try {
            scriptClass = Class.forName("src.time_extensions");
        this.filename = "src/time_extensions.rb";
          // Seven call sites by index: 0 is local, 1 is class, and 2 to 6 are year, month, day,
          // hour and min, the same order as the arguments passed to local.
          callSites = this.setCallSite(this.setCallSite(this.setCallSite(this.setCallSite(this.setCallSite(this.setCallSite(this.setCallSite(new CallSite[7],6,"min"),5,"hour"),4,"day"),3,"month"),2,"year"),1,"class"),0,"local");
        } catch(Throwable t) {
        throw rethrow(t);
        }
    }
    
    @JRubyMethod(name="__file__", frame=true, required=0, optional=0, rest = false)
    public IRubyObject __file__(final ThreadContext context, final IRubyObject self, final Block block) {
      final Ruby runtime = context.getRuntime();
      final IRubyObject nil = runtime.getNil();
      setPosition(context,0);
      // The script's result is whatever class_0$RUBY$Time returns, which is the value of the def.
      return class_0$RUBY$Time(context, self, Block.NULL_BLOCK);
    }
    
    public IRubyObject class_0$RUBY$Time(final ThreadContext context, final IRubyObject self, final Block block) {
      final Ruby runtime = context.getRuntime();
      IRubyObject result = runtime.getNil();
      final IRubyObject nil = runtime.getNil();
      final DynamicScope currentScope = context.getCurrentScope();
      currentScope.getValues();
      // Looks up Time in the top-level namespace and creates it, with a null superclass argument,
      // only if it is absent.
      final RubyClass clazz = RuntimeHelpers.prepareClassNamespace(context, nil).defineOrGetClassUnder("Time", null);
      // Enters a class-body scope for Time and fills its local slots with nil. The finally below
      // pops that scope with postCompiledClass even when def throws, so later code runs in the
      // caller's scope.
      context.preCompiledClass(clazz, new String[]{});
      final DynamicScope classScope = context.getCurrentScope();
      Arrays.fill(classScope.getValues(), nil);
      try {
        setPosition(context,1);
        // Binds the Ruby name round_seconds_down to the Java method through its string name, with
        // zero required and zero optional arguments and no rest argument. Renaming that Java
        // method breaks the binding.
        result = RuntimeHelpers.def(context, clazz, this, "round_seconds_down", "method__1$RUBY$round_seconds_down", new String[] {  }, 0, 0, 0, -1, CallConfiguration.FRAME_ONLY);
      } finally {
        context.postCompiledClass();
      }
      return result;
    }
    
    // Returns a new Time with the same year, month, day, hour and minute, and zero seconds.
    @JRubyMethod(name="round_seconds_down", frame=true, required=0, optional=0, rest = false)
    public IRubyObject method__1$RUBY$round_seconds_down(final ThreadContext context, final IRubyObject self, final Block block) {
      final Ruby runtime = context.getRuntime();
      setPosition(context,2);
      // Calls self.class.local(year, month, day, hour, min, 0): a time of 14:27:59.8 comes back as
      // 14:27:00 with no fraction. Using local means the fields are taken as local time, and
      // self.class means a subclass receiver yields its own class.
      return getCallSite(0).call(context, self, getCallSite(1).call(context, self, self), new IRubyObject[] { getCallSite(2).call(context, self, self), getCallSite(3).call(context, self, self), getCallSite(4).call(context, self, self), getCallSite(5).call(context, self, self), getCallSite(6).call(context, self, self), RubyFixnum.zero(runtime) });
    }
    
    /**
     * Array-argument form: rejects any arguments, then calls the fixed-arity form.
     */
    public IRubyObject method__1$RUBY$round_seconds_down(final ThreadContext context, final IRubyObject self, final IRubyObject[] args, final Block block) {
      final Ruby runtime = context.getRuntime();
      Arity.checkArgumentCount(runtime, args, 0, 0);
      return method__1$RUBY$round_seconds_down(context, self, block);
    }
    
    /**
     * Array-argument form of the class body: rejects any arguments, then delegates.
     */
    public IRubyObject class_0$RUBY$Time(final ThreadContext context, final IRubyObject self, final IRubyObject[] args, final Block block) {
      final Ruby runtime = context.getRuntime();
      Arity.checkArgumentCount(runtime, args, 0, 0);
      return class_0$RUBY$Time(context, self, block);
    }
    
    public IRubyObject __file__(final ThreadContext context, final IRubyObject self, final IRubyObject[] args, final Block block) {
      final Ruby runtime = context.getRuntime();
      Arity.checkArgumentCount(runtime, args, 0, 0);
      return __file__(context, self, block);
    }
    
    /**
     * postLoad runs after success and again in the catch before the throwable propagates, so the
     * runtime's load state is restored either way.
     */
    public IRubyObject load(final ThreadContext context, final IRubyObject self, final IRubyObject[] args, final Block block) {
      try {
      RuntimeHelpers.preLoad(context, new String [] {});
      final IRubyObject load_result = __file__(context, self, args, block);
      RuntimeHelpers.postLoad(context);
      return load_result;
      } catch (Throwable t) {
        RuntimeHelpers.postLoad(context);
        throw t;
      }
    }
    
    /**
     * Standalone entry: builds a new runtime with the command-line args as ARGV and loads the
     * script with the top-level self.
     */
    public static void main(String[] args) {
      time_extensions script = new time_extensions();
      final RubyInstanceConfig config = new RubyInstanceConfig();
      config.setArgv(args);
      final Ruby ruby = Ruby.newInstance(config);
      script.load(ruby.getCurrentContext(),ruby.getTopSelf(), IRubyObject.NULL_ARRAY, Block.NULL_BLOCK);
    }
    
    /**
     * Records the current position within src/time_extensions.rb for backtraces and errors.
     */
    private static void setPosition(ThreadContext context, int position) {
      context.setFileAndLine("src/time_extensions.rb", position);
    }
    
    private final static ByteList getByteList(int i) {
        return byteLists[i];
    }
    
    // Rethrows the given throwable unchanged, without wrapping checked exceptions.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    
}
