package src;

import java.util.Arrays;

import org.jruby.Ruby;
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

public class rubygems extends AbstractScript {
    private final Class scriptClass;
    private static final ByteList[] byteLists;

  public rubygems() {
    try {
      this.scriptClass = Class.forName("src.rubygems");
      filename = "src/rubygems.rb";
      // Slots 1 and 3 use send because remove_const and remove_method are private on Object and
      // Kernel and cannot be called with an explicit receiver. Slot 0 is const_defined? and slot 2
      // is respond_to?, the guards for those removals.
      this.callSites = setCallSite(setCallSite(setCallSite(setCallSite(new CallSite[4], 3, "send"), 2, "respond_to?"), 1, "send"), 0, "const_defined?");
      initSymbols(6);
      initConstants(4);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @JRubyMethod(name = "__file__", frame = true, required = 0, optional = 0, rest = false)
  public IRubyObject __file__(ThreadContext context, IRubyObject self, Block block) {
    Ruby runtime = context.getRuntime();
    runtime.getNil();
    setPosition(context, 0);

    // Drop any existing Gem module
    if (getCallSite(0).call(context, self, getConstant(context, "Object", 0), getSymbol(runtime, 0, "Gem")).isTrue()) {
      // This amounts to Object.send(:remove_const, :Gem). The guard keeps it from raising a
      // NameError when Gem is not defined.
      getCallSite(1).call(context, self, getConstant(context, "Object", 1), getSymbol(runtime, 1, "remove_const"), getSymbol(runtime, 2, "Gem"));

    }

    setPosition(context, 1);

    // Drop any existing Kernel#gem
    if (getCallSite(2).call(context, self, getConstant(context, "Kernel", 2), getSymbol(runtime, 3, "gem")).isTrue()) {
      // This runs only when respond_to?(:gem) is true for the Kernel module object itself. In that
      // case Kernel.send(:remove_method, :gem) drops gem from Kernel.
      getCallSite(3).call(context, self, getConstant(context, "Kernel", 3), getSymbol(runtime, 4, "remove_method"), getSymbol(runtime, 5, "gem"));

    }

    setPosition(context, 3);
    module__0$RUBY$Gem(context, self, IRubyObject.NULL_ARRAY, Block.NULL_BLOCK);
    setPosition(context, 6);

    // The value of the script is the value of the Kernel body, which is nil.
    return module__1$RUBY$Kernel(context, self, IRubyObject.NULL_ARRAY, Block.NULL_BLOCK); }

  public IRubyObject module__0$RUBY$Gem(ThreadContext context, IRubyObject self, Block block)
  {
    Ruby runtime = context.getRuntime();
    IRubyObject nil = runtime.getNil();

    DynamicScope currentScope = context.getCurrentScope();
    currentScope.getValues();

    // Gem was removed above if it existed, so this opens a new, empty module.
    context.preCompiledClass(RuntimeHelpers.prepareClassNamespace(context, nil).defineOrGetModuleUnder("Gem"), new String[0]);

    currentScope = context.getCurrentScope();
    Arrays.fill(currentScope.getValues(), nil);
    try
    {
      // The Gem body is empty apart from this poll, which lets pending thread events run before
      // postCompiledClass pops the module.
      context.pollThreadEvents();
    }
    finally {
      context.postCompiledClass();
    }

    return nil;
  }

  public IRubyObject module__0$RUBY$Gem(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
    Arity.checkArgumentCount(context.getRuntime(), args, 0, 0); return module__0$RUBY$Gem(context, self, block);
  }

  public IRubyObject module__1$RUBY$Kernel(ThreadContext context, IRubyObject self, Block block)
  {
    Ruby runtime = context.getRuntime();
    IRubyObject nil = runtime.getNil();

    DynamicScope currentScope = context.getCurrentScope();
    currentScope.getValues();

    RubyModule module = RuntimeHelpers.prepareClassNamespace(context, nil).defineOrGetModuleUnder("Kernel");
    context.preCompiledClass(module, new String[0]);

    currentScope = context.getCurrentScope();
    Arrays.fill(currentScope.getValues(), nil);
    try
    {
      setPosition(context, 7);
      // An arity of -1 with a rest parameter lets gem take any number of arguments without an
      // arity error.
      RuntimeHelpers.def(context, module, this, "gem", "method__2$RUBY$gem", RuntimeHelpers.constructStringArray("args"), -1, 0, 0, 0, CallConfiguration.FRAME_ONLY); } finally {
      context.postCompiledClass();
    }
    return nil;
  }

  // Accepts any arguments and does nothing
  @JRubyMethod(name = "gem", frame = true, required = 0, optional = 0, rest = false)
  public IRubyObject method__2$RUBY$gem(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
    Ruby runtime = context.getRuntime();
    IRubyObject nil = runtime.getNil();

    return nil; }

  public IRubyObject module__1$RUBY$Kernel(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
    // With args, checkArgumentCount raises an ArgumentError unless exactly zero arguments are
    // given, then delegates to the block-only form.
    Arity.checkArgumentCount(context.getRuntime(), args, 0, 0); return module__1$RUBY$Kernel(context, self, block);
  }

  public IRubyObject __file__(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
    Arity.checkArgumentCount(context.getRuntime(), args, 0, 0); return __file__(context, self, block);
  }

  /**
   * postLoad runs on both the normal and the exceptional path, so preLoad's setup is always
   * undone.
   */
  public IRubyObject load(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
    try { RuntimeHelpers.preLoad(context, new String[0]);
      IRubyObject result = __file__(context, self, args, block);
      RuntimeHelpers.postLoad(context);
      return result;
    } catch (Throwable e) {
      RuntimeHelpers.postLoad(context);
      throw e;
    }
  }

  /**
   * Starts a fresh runtime with the command-line arguments as ARGV and applies the replacements
   * with the top-level self as receiver.
   */
  public static void main(String[] args) {
    rubygems rubyScript = new rubygems();
    RubyInstanceConfig config = new RubyInstanceConfig();
    config.setArgv(args);
    Ruby ruby = Ruby.newInstance(config);
    rubyScript.load(ruby.getCurrentContext(), ruby.getTopSelf(), IRubyObject.NULL_ARRAY, Block.NULL_BLOCK);
  }

  private static void setPosition(ThreadContext context, int line)
  {
    context.setFileAndLine("src/rubygems.rb", line);
  }

  private static final ByteList getByteList(int index)
  {
    return byteLists[index];
  }

  // Rethrows any throwable without declaring it
  private static <T extends java.lang.Throwable> RuntimeException rethrow(Throwable paramThrowable) throws T
  {
    throw (T) paramThrowable;
  }

  static
  {
    byteLists = new ByteList[0];
  }
}
