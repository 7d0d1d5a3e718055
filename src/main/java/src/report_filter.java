/*
 * Defines or reopens a Ruby class named ReportFilter whose superclass is Model looked up under
 * Sequel, inside a JRuby runtime. load wraps the script body in preLoad and postLoad, __file__
 * sets the source position and runs the class body, and that body resolves the superclass, opens
 * the class and pops it again in a finally block. The class body adds no methods or constants.
 */
package src;

import java.util.Arrays;

import org.jruby.Ruby;
import org.jruby.RubyClass;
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

public class report_filter extends AbstractScript {
    private final Class scriptClass;
    private static final ByteList[] byteLists;

  /**
   * Class.forName can throw a checked exception, and rethrow lets it leave the constructor
   * unwrapped. Call-site slot 0 holds the functional call of Model. initConstants(3) reserves one
   * cache slot for each of the three Sequel lookups, indexes 0 to 2, in the class body.
   */
  public report_filter() {
    try {
      this.scriptClass = Class.forName("src.report_filter");
      filename = "src/report_filter.rb";
      this.callSites = setFunctionalCallSite(new CallSite[1], 0, "Model");
      initConstants(3);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @JRubyMethod(name = "__file__", frame = true, required = 0, optional = 0, rest = false)
  public IRubyObject __file__(ThreadContext context, IRubyObject self, Block block) {
    Ruby runtime = context.getRuntime();
    runtime.getNil();
    setPosition(context, 0);
    return class_0$RUBY$ReportFilter(context, self, Block.NULL_BLOCK);
  }

  public IRubyObject class_0$RUBY$ReportFilter(ThreadContext context, IRubyObject self, Block block)
  {
    Ruby runtime = context.getRuntime();
    IRubyObject nil = runtime.getNil();

    DynamicScope currentScope = context.getCurrentScope();
    currentScope.getValues();

    // Superclass is Sequel::Model, read directly when Sequel is a module
    RubyClass superClass = RuntimeHelpers.prepareSuperClass(runtime,
        RuntimeHelpers.checkIsModule(getConstant(context, "Sequel", 0)) instanceof RubyModule
        ? ((RubyModule) getConstant(context, "Sequel", 1)).fastGetConstantFrom("Model")
        : getCallSite(0).call(context, self, getConstant(context, "Sequel", 2)));
    // For nil, prepareClassNamespace yields the enclosing namespace, and defineOrGetClassUnder
    // either creates ReportFilter or returns the class already there. preCompiledClass makes it
    // the current class for the body. postCompiledClass in the finally block undoes this even when
    // the body throws.
    context.preCompiledClass(RuntimeHelpers.prepareClassNamespace(context, nil).defineOrGetClassUnder("ReportFilter", superClass), new String[0]);

    currentScope = context.getCurrentScope();
    // Local slots of the new class-body scope start as nil rather than Java null.
    Arrays.fill(currentScope.getValues(), nil);
    try
    {
      // This is the whole class body, so opening ReportFilter only lets pending thread events run
      // before the scope is popped.
      context.pollThreadEvents();
    }
    finally {
      context.postCompiledClass();
    }

    return nil;
  }

  /**
   * With args, checkArgumentCount raises an ArgumentError unless exactly zero arguments are given,
   * then delegates to the block-only form.
   */
  public IRubyObject class_0$RUBY$ReportFilter(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
    Arity.checkArgumentCount(context.getRuntime(), args, 0, 0); return class_0$RUBY$ReportFilter(context, self, block);
  }

  public IRubyObject __file__(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
    Arity.checkArgumentCount(context.getRuntime(), args, 0, 0); return __file__(context, self, block);
  }

  /**
   * postLoad runs on both the normal and the exceptional path, so the load state that preLoad set
   * up is always undone before a result or error leaves.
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
   * Starts a fresh runtime with the command-line arguments as ARGV and runs the script body with
   * the runtime's top-level self as receiver.
   */
  public static void main(String[] args) {
    report_filter rubyScript = new report_filter();
    RubyInstanceConfig config = new RubyInstanceConfig();
    config.setArgv(args);
    Ruby ruby = Ruby.newInstance(config);
    rubyScript.load(ruby.getCurrentContext(), ruby.getTopSelf(), IRubyObject.NULL_ARRAY, Block.NULL_BLOCK);
  }

  private static void setPosition(ThreadContext context, int line)
  {
    context.setFileAndLine("src/report_filter.rb", line);
  }

  private static final ByteList getByteList(int index)
  {
    return byteLists[index];
  }

  // Rethrows any throwable without declaring it
  private static <T extends java.lang.Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }

  static
  {
    byteLists = new ByteList[0];
  }
}
