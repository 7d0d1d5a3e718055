/*
 * Defines Monkeybars::Resolver, whose class method run_location reports whether this script's
 * path, once expanded, lies inside a jar. It also reopens Object to add add_to_classpath and
 * add_to_load_path, which resolve a path and append it to $CLASSPATH or $LOAD_PATH. Both go
 * through the private helper get_expanded_path. That helper joins the path onto the directory of
 * this script, expands it, and changes it when it contains no jar marker. Call sites are held in a
 * thirteen-slot array indexed by the order of use. The regex for run_location is built lazily and
 * cached per instance.
 */
package src;

import java.util.Arrays;

import org.jruby.Ruby;
import org.jruby.RubyClass;
import org.jruby.RubyInstanceConfig;
import org.jruby.RubyModule;
import org.jruby.RubyRegexp;
import org.jruby.RubyString;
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

public class resolver extends AbstractScript {
    private final Class scriptClass;
    private RubyRegexp jarPattern;
    private static final ByteList[] byteLists;

  public resolver() {
    try {
      this.scriptClass = Class.forName("src.resolver");
      filename = "src/resolver.rb";
      // Slots 2 and 4 are functional calls, made with no explicit receiver, so they can reach the
      // private get_expanded_path. Slot 5 is a variable-style call of private. All other slots are
      // ordinary calls with a receiver.
      this.callSites = setCallSite(setCallSite(setFunctionalCallSite(setCallSite(setFunctionalCallSite(setVariableCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(new CallSite[13], 12, "gsub!"), 11, "index"), 10, "gsub"), 9, "dirname"), 8, "+"), 7, "+"), 6, "expand_path"), 5, "private"), 4, "get_expanded_path"), 3, "<<"), 2, "get_expanded_path"), 1, "<<"), 0, "expand_path");
      initSymbols(4);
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
    // The Monkeybars module has to be defined before Object is reopened. The result of this call
    // is discarded, and the script returns whatever the last def in the Object body returns.
    module__0$RUBY$Monkeybars(context, self, IRubyObject.NULL_ARRAY, Block.NULL_BLOCK);
    setPosition(context, 16);

    return class_3$RUBY$Object(context, self, Block.NULL_BLOCK);
  }

  public IRubyObject module__0$RUBY$Monkeybars(ThreadContext context, IRubyObject self, Block block)
  {
    Ruby runtime = context.getRuntime();
    IRubyObject nil = runtime.getNil();

    DynamicScope currentScope = context.getCurrentScope();
    currentScope.getValues();

    RubyModule module = RuntimeHelpers.prepareClassNamespace(context, nil).defineOrGetModuleUnder("Monkeybars");
    context.preCompiledClass(module, new String[0]);

    currentScope = context.getCurrentScope();
    Arrays.fill(currentScope.getValues(), nil);
    try
    {
      setPosition(context, 1);
      class_1$RUBY$Resolver(context, module, Block.NULL_BLOCK);
    }
    finally {
      context.postCompiledClass();
    }

    return nil;
  }

  public IRubyObject class_1$RUBY$Resolver(ThreadContext context, IRubyObject self, Block block)
  {
    Ruby runtime = context.getRuntime();
    IRubyObject nil = runtime.getNil();

    DynamicScope currentScope = context.getCurrentScope();
    currentScope.getValues();

    // A null superclass lets defineOrGetClassUnder create Resolver with the default superclass, or
    // reopen it if it already exists.
    RubyClass resolverClass = RuntimeHelpers.prepareClassNamespace(context, nil).defineOrGetClassUnder("Resolver", null);
    context.preCompiledClass(resolverClass, new String[0]);

    currentScope = context.getCurrentScope();
    Arrays.fill(currentScope.getValues(), nil);
    try
    {
      setPosition(context, 2);
      context.setConstantInCurrent("IN_FILE_SYSTEM", getSymbol(runtime, 0, "in_file_system"));

      setPosition(context, 3);
      context.setConstantInCurrent("IN_JAR_FILE", getSymbol(runtime, 1, "in_jar_file"));

      setPosition(context, 6);

      // defs attaches run_location to the singleton of Resolver, so it is called as
      // Resolver.run_location. Its result becomes the value of the class body.
      return RuntimeHelpers.defs(context, resolverClass, resolverClass, this, "run_location", "method__2$RUBY$run_location", new String[0], 0, 0, 0, -1, CallConfiguration.FRAME_AND_DUMMY_SCOPE); } finally {
      context.postCompiledClass();
    }
  }

  @JRubyMethod(name = "run_location", frame = true, required = 0, optional = 0, rest = false)
  public IRubyObject method__2$RUBY$run_location(ThreadContext context, IRubyObject self, Block block) {
    Ruby runtime = context.getRuntime();
    runtime.getNil();
    setPosition(context, 7);
    // The regex matches a literal ".jar!" and is built only on the first call, then reused by the
    // same instance.
    if (this.jarPattern == null) this.jarPattern = RubyRegexp.newRegexp(runtime, "\\.jar\\!", 0);

    // File.expand_path of this script's filename is matched against the regex. match3 returns the
    // match index or nil, and any index, including 0, counts as true.
    if (RuntimeHelpers.match3(this.jarPattern, getCallSite(0).call(context, self, getConstant(context, "File", 0), RubyString.newString(runtime, this.filename)), context).isTrue()) {
      setPosition(context, 8);
      return getSymbol(runtime, 2, "in_jar_file");
    }
    setPosition(context, 10);
    return getSymbol(runtime, 3, "in_file_system"); }

  public IRubyObject method__2$RUBY$run_location(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
    Arity.checkArgumentCount(context.getRuntime(), args, 0, 0); return method__2$RUBY$run_location(context, self, block);
  }

  public IRubyObject class_1$RUBY$Resolver(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
    Arity.checkArgumentCount(context.getRuntime(), args, 0, 0); return class_1$RUBY$Resolver(context, self, block);
  }

  public IRubyObject module__0$RUBY$Monkeybars(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
    Arity.checkArgumentCount(context.getRuntime(), args, 0, 0); return module__0$RUBY$Monkeybars(context, self, block);
  }

  public IRubyObject class_3$RUBY$Object(ThreadContext context, IRubyObject self, Block block)
  {
    Ruby runtime = context.getRuntime();
    IRubyObject nil = runtime.getNil();

    DynamicScope currentScope = context.getCurrentScope();
    currentScope.getValues();

    RubyClass objectClass = RuntimeHelpers.prepareClassNamespace(context, nil).defineOrGetClassUnder("Object", null);
    context.preCompiledClass(objectClass, new String[0]);

    currentScope = context.getCurrentScope();
    Arrays.fill(currentScope.getValues(), nil);
    try
    {
      setPosition(context, 17);
      RuntimeHelpers.def(context, objectClass, this, "add_to_classpath", "method__4$RUBY$add_to_classpath", RuntimeHelpers.constructStringArray("path"), 1, 1, 0, -1, CallConfiguration.FRAME_ONLY);

      setPosition(context, 21);
      RuntimeHelpers.def(context, objectClass, this, "add_to_load_path", "method__5$RUBY$add_to_load_path", RuntimeHelpers.constructStringArray("path"), 1, 1, 0, -1, CallConfiguration.FRAME_ONLY);

      setPosition(context, 25);
      // private is called with no arguments on Object. Methods defined after it in this body,
      // which here is only get_expanded_path, become private, while the two add_to_ methods above
      // stay public.
      getCallSite(5).call(context, objectClass, objectClass);

      setPosition(context, 26);

      return RuntimeHelpers.def(context, objectClass, this, "get_expanded_path", "method__6$RUBY$get_expanded_path", RuntimeHelpers.constructStringArray("path", "resolved_path"), 1, 1, 0, -1, CallConfiguration.FRAME_AND_DUMMY_SCOPE); } finally {
      context.postCompiledClass();
    }
  }

  @JRubyMethod(name = "add_to_classpath", frame = true, required = 1, optional = 0, rest = false)
  public IRubyObject method__4$RUBY$add_to_classpath(ThreadContext context, IRubyObject self, IRubyObject path, Block block) {
    Ruby runtime = context.getRuntime();
    runtime.getNil();
    setPosition(context, 18);
    // get_expanded_path is called on self with no explicit receiver, so the private method is
    // reachable. The expanded path is then appended with <<, whose receiver is $CLASSPATH.
    return getCallSite(1).call(context, self, RuntimeHelpers.getGlobalVariable(runtime, "$CLASSPATH"), getCallSite(2).call(context, self, self, path)); }

  public IRubyObject method__4$RUBY$add_to_classpath(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
    Arity.checkArgumentCount(context.getRuntime(), args, 1, 1); return method__4$RUBY$add_to_classpath(context, self, args[0], block);
  }

  @JRubyMethod(name = "add_to_load_path", frame = true, required = 1, optional = 0, rest = false)
  public IRubyObject method__5$RUBY$add_to_load_path(ThreadContext context, IRubyObject self, IRubyObject path, Block block) {
    Ruby runtime = context.getRuntime();
    runtime.getNil();
    setPosition(context, 22);
    // This mirrors add_to_classpath, with slot 4 resolving the path and slot 3 appending it to
    // $LOAD_PATH. The return value is whatever << returns on that array.
    return getCallSite(3).call(context, self, RuntimeHelpers.getGlobalVariable(runtime, "$LOAD_PATH"), getCallSite(4).call(context, self, self, path)); }

  public IRubyObject method__5$RUBY$add_to_load_path(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
    Arity.checkArgumentCount(context.getRuntime(), args, 1, 1); return method__5$RUBY$add_to_load_path(context, self, args[0], block);
  }

  @JRubyMethod(name = "get_expanded_path", frame = true, required = 1, optional = 0, rest = false)
  public IRubyObject method__6$RUBY$get_expanded_path(ThreadContext context, IRubyObject self, IRubyObject path, Block block) {
    Ruby runtime = context.getRuntime();
    IRubyObject nil = runtime.getNil();
    // resolved_path starts as nil so the local slot is never Java null.
    IRubyObject resolved_path = nil;
    setPosition(context, 27);
    // Path relative to this script's directory, with backslashes turned into slashes
    resolved_path = getCallSite(6).call(context, self, getConstant(context, "File", 1), getCallSite(7).call(context, self, getCallSite(8).call(context, self, getCallSite(9).call(context, self, getConstant(context, "File", 2), RubyString.newString(runtime, this.filename)), runtime.newStringShared(getByteList(0))), getCallSite(10).call(context, self, path, runtime.newStringShared(getByteList(1)), runtime.newStringShared(getByteList(0)))));

    setPosition(context, 28);
    // Outside a jar the "file:" prefix is stripped
    if (!getCallSite(11).call(context, self, resolved_path, runtime.newStringShared(getByteList(2))).isTrue()) {
      // gsub! changes resolved_path in place and replaces every occurrence, not just a leading
      // one. Its return value, nil when nothing matched, is ignored.
      getCallSite(12).call(context, self, resolved_path, runtime.newStringShared(getByteList(3)), runtime.newStringShared(getByteList(4)));
    }

    setPosition(context, 29);
    // The same string object is returned whether or not gsub! altered it.
    return resolved_path; }

  public IRubyObject method__6$RUBY$get_expanded_path(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
    Arity.checkArgumentCount(context.getRuntime(), args, 1, 1); return method__6$RUBY$get_expanded_path(context, self, args[0], block);
  }

  public IRubyObject class_3$RUBY$Object(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
    Arity.checkArgumentCount(context.getRuntime(), args, 0, 0); return class_3$RUBY$Object(context, self, block);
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

  public static void main(String[] args) {
    resolver rubyScript = new resolver();
    RubyInstanceConfig config = new RubyInstanceConfig();
    config.setArgv(args);
    Ruby ruby = Ruby.newInstance(config);
    rubyScript.load(ruby.getCurrentContext(), ruby.getTopSelf(), IRubyObject.NULL_ARRAY, Block.NULL_BLOCK);
  }

  /**
   * Records this file and the given position as the current location for Ruby backtraces and
   * __LINE__.
   */
  private static void setPosition(ThreadContext context, int line)
  {
    context.setFileAndLine("src/resolver.rb", line);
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
    byteLists = new ByteList[5];
    byteLists[0] = ByteList.create("/");
    byteLists[1] = ByteList.create("\\");
    byteLists[2] = ByteList.create(".jar!");
    byteLists[4] = ByteList.create("");
    byteLists[3] = ByteList.create("file:");
  }
}
