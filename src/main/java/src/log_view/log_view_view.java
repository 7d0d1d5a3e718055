/*
 * Defines the Ruby class LogViewView, a subclass of ApplicationView, and adds its methods when the
 * script is loaded. Loading runs load, then __file__, then the class body method. The class body
 * passes log_view.LogView to set_java_class, raw-maps setup_table, nests a filter sub view with
 * named add and remove hooks, and defines three methods. setup_table empties the report table,
 * then adds one row per log of the model through a cached block body that reads the table from
 * setup_table's scope. add_filter_selection_panel puts the nested component into the filter
 * wrapper panel and stores it as filter_selection_panel.
 */
package src.log_view;

import java.util.Arrays;

import org.jruby.Ruby;
import org.jruby.RubyArray;
import org.jruby.RubyClass;
import org.jruby.RubyFixnum;
import org.jruby.RubyInstanceConfig;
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
 * Each Ruby-facing method takes the thread context and receiver first. Each overload that takes an
 * argument array checks the argument count and delegates to the fixed-arity version.
 */
public class log_view_view extends AbstractScript {
  private final Class clazz;

  public log_view_view() {
    try {
      this.clazz = Class.forName("src.log_view.log_view_view");
      filename = "src/log_view/log_view_view.rb";
      // Each name is stored at the index later passed to getCallSite, so index 5 resolves model
      // and index 6 resolves report_area. Renaming or reordering an entry here must keep those
      // indices in step.
      callSites = setFunctionalCallSite(setFunctionalCallSite(setFunctionalCallSite(setFunctionalCallSite(setVariableCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setVariableCallSite(setCallSite(setVariableCallSite(setCallSite(setVariableCallSite(setCallSite(setVariableCallSite(new CallSite[32], 31, "filter_selection_panel="), 30, "filter_selection_panel="), 29, "filter_wrapper_panel"), 28, "add"), 27, "filter_wrapper_panel"), 26, "remove_all"), 25, "java"), 24, "lang"), 23, "Object"), 22, "id"), 21, "billable"), 20, "start_time"), 19, "strftime"), 18, "duration_in_hours"), 17, "to_s"), 16, "category"), 15, "name"), 14, "text"), 13, "to_java"), 12, "add_row"), 11, "logs"), 10, "each"), 9, "row_count"), 8, ">"), 7, "remove_row"), 6, "report_area"), 5, "model"), 4, "move_to_center"), 3, "set_frame_icon"), 2, "nest"), 1, "raw_mapping"), 0, "set_java_class");
      // Six symbol slots, matching getSymbol indices 0 to 5 used in the class body.
      initSymbols(6);
      // One constant slot, used at index 0 for the ApplicationView lookup.
      initConstants(1);
    } catch(Throwable thrown) {
        // Rethrows the original throwable unchanged, checked or not, because the constructor
        // declares none.
        throw rethrow(thrown);
    }
  }

  /**
   * Indices match getByteList calls: 0 is the Java class name, 1 the icon path, 2 the strftime
   * pattern, 3 and 4 the two billable cell values.
   */
  private static final ByteList[] byteLists = new ByteList[5];
  static {
    byteLists[2] = ByteList.create("%m/%d/%y %I:%M %p");
    byteLists[0] = ByteList.create("log_view.LogView");
    byteLists[3] = ByteList.create("yes");
    byteLists[1] = ByteList.create("images/jb_clock_icon_16x16.png");
    byteLists[4] = ByteList.create("");
  }

  /**
   * Cached row block body, built on the first setup_table call and reused by later calls on this
   * instance.
   */
  private BlockBody rowBlockBody;
  @JRubyMethod(name = "__file__", frame = true, required = 0, optional = 0, rest = false)
  public IRubyObject __file__(ThreadContext ctx, IRubyObject self, Block __block__) {
    setPosition(ctx, 0);
    return class_0$RUBY$LogViewView(ctx, self, Block.NULL_BLOCK);
  }

  /**
   * Opens the class, runs its body calls in order and returns the result of the last def.
   */
  public IRubyObject class_0$RUBY$LogViewView(ThreadContext ctx, IRubyObject self, Block __block__) {
    Ruby runtime;
    DynamicScope currentScope;
    runtime = ctx.getRuntime();
    IRubyObject nil = runtime.getNil();
    
    RubyClass superClass = RuntimeHelpers.prepareSuperClass(runtime, getConstant(ctx, "ApplicationView", 0));
    RubyClass logViewViewClass;
    // defineOrGetClassUnder reopens an existing LogViewView in the current namespace or creates
    // it. postCompiledClass runs in the finally block, so the class scope is popped even if a body
    // call raises.
    ctx.preCompiledClass(logViewViewClass = RuntimeHelpers.prepareClassNamespace(ctx, nil).defineOrGetClassUnder("LogViewView", superClass), new String[0]);
    currentScope = ctx.getCurrentScope();
    // Nil-filling the scope makes every unassigned local read as nil rather than null.
    Arrays.fill(currentScope.getValues(), nil);
    try {
      setPosition(ctx, 1);
        getCallSite(0).call(ctx, logViewViewClass, logViewViewClass, runtime.newStringShared(getByteList(0)));
    
      setPosition(ctx, 3);
        IRubyObject setupTableSymbol = getSymbol(runtime, 0, "setup_table");
        ctx.pollThreadEvents();
        // Calls raw_mapping(:setup_table, nil) on the class.
        getCallSite(1).call(ctx, logViewViewClass, logViewViewClass, setupTableSymbol, nil);
    
      setPosition(ctx, 4);
        // Builds {sub_view: :filter, using: [:add_filter_selection_panel,
        // :remove_filter_selection_panel]} as the single argument to nest.
        IRubyObject nestOptions = RuntimeHelpers.constructHash(runtime, getSymbol(runtime, 1, "sub_view"), getSymbol(runtime, 2, "filter"), getSymbol(runtime, 3, "using"), RubyArray.newArrayNoCopy(runtime, RuntimeHelpers.constructObjectArray(getSymbol(runtime, 4, "add_filter_selection_panel"), getSymbol(runtime, 5, "remove_filter_selection_panel"))));
        getCallSite(2).call(ctx, logViewViewClass, logViewViewClass, nestOptions);
    
      setPosition(ctx, 6);
        RuntimeHelpers.def(ctx, logViewViewClass, this, "load", "method__1$RUBY$load", new String[]{}, 0, 0, 0, -1, CallConfiguration.FRAME_ONLY);
      setPosition(ctx, 11);
        // setup_table takes exactly two arguments and gets a scope with three locals (model,
        // transfer, table) that the row block later reads through its captured scope.
        RuntimeHelpers.def(ctx, logViewViewClass, this, "setup_table", "method__2$RUBY$setup_table", RuntimeHelpers.constructStringArray("model", "transfer", "table"), 2, 2, 0, -1, CallConfiguration.FRAME_AND_SCOPE);
      setPosition(ctx, 20);
        return RuntimeHelpers.def(ctx, logViewViewClass, this, "add_filter_selection_panel", "method__3$RUBY$add_filter_selection_panel", RuntimeHelpers.constructStringArray("nested_view", "nested_component", "model", "transfer"), 4, 4, 0, -1, CallConfiguration.FRAME_ONLY);
    } finally {
      ctx.postCompiledClass();
    }
  }
  @JRubyMethod(name = "load", frame = true, required = 0, optional = 0, rest = false)
  public IRubyObject method__1$RUBY$load(ThreadContext ctx, IRubyObject self, Block __block__) {
    Ruby runtime;
    runtime = ctx.getRuntime();
    
    setPosition(ctx, 7);
      // Sets the frame icon from the icon path, then returns the result of move_to_center.
      getCallSite(3).call(ctx, self, self, runtime.newStringShared(getByteList(1)));
  
    setPosition(ctx, 8);
      return getCallSite(4).call(ctx, self, self);
  }
  public IRubyObject method__1$RUBY$load(ThreadContext ctx, IRubyObject self, IRubyObject[] args, Block __block__) {
    // Raises for any argument, since load takes none.
    Arity.checkArgumentCount(ctx.getRuntime(), args, 0, 0);
    return method__1$RUBY$load(ctx, self, __block__);
  }

  @JRubyMethod(name = "setup_table", frame = true, required = 2, optional = 0, rest = false)
  public IRubyObject method__2$RUBY$setup_table(ThreadContext ctx, IRubyObject self, IRubyObject model, IRubyObject transfer, Block __block__) {
    Ruby runtime;
    runtime = ctx.getRuntime();
    IRubyObject nil = runtime.getNil();
    
    // scope slots: 0 = model, 1 = transfer, 2 = table
    DynamicScope currentScope = ctx.getCurrentScope();
    Arrays.fill(currentScope.getValues(), nil);
    currentScope.setValueZeroDepthZero(model);
    currentScope.setValueOneDepthZero(transfer);
    setPosition(ctx, 12);
      // table = report_area.model, kept in scope slot two so the row block can find it.
      currentScope.setValueTwoDepthZero(getCallSite(5).call(ctx, self, getCallSite(6).call(ctx, self, self)));
  
    setPosition(ctx, 13);
    // Removes row 0 while row_count > 0. For example, 3 rows take three removals, each one
    // shifting the remaining rows up.
    while (getCallSite(8).call(ctx, self, getCallSite(9).call(ctx, self, currentScope.getValueTwoDepthZeroOrNil(nil)), RubyFixnum.zero(runtime)).isTrue()) {
      getCallSite(7).call(ctx, self, currentScope.getValueTwoDepthZeroOrNil(nil), RubyFixnum.zero(runtime));
    }
    ctx.pollThreadEvents();
    setPosition(ctx, 15);
      // Calls model.logs.each, passing a block built over the cached body with self as its
      // receiver.
      IRubyObject logs = getCallSite(11).call(ctx, self, currentScope.getValueZeroDepthZeroOrNil(nil));
      Block rowBlock = RuntimeHelpers.createBlock(ctx, self, getRowBlockBody(ctx));
      return getCallSite(10).callIter(ctx, self, logs, rowBlock);
  }
  public IRubyObject block_0$RUBY$__block__(ThreadContext ctx, IRubyObject self, IRubyObject log) {
    Ruby runtime;
    runtime = ctx.getRuntime();
    IRubyObject nil = runtime.getNil();
    
    DynamicScope currentScope = ctx.getCurrentScope();
    // A redo inside the block raises RedoJump, which restarts the body with the same log instead
    // of leaving.
    while (true) {
      try {
        setPosition(ctx, 16);
          // Reads table from the enclosing setup_table scope, yielding nil if it was never set.
          IRubyObject table = currentScope.getNextCapturedScope().getValueTwoDepthZeroOrNil(nil);
          // The cells are, in order: text, category.name, duration_in_hours.to_s, start_time as
          // month/day/two-digit-year with a 12-hour clock and AM/PM, "yes" or an empty string for
          // billable, and id. add_row receives them in this order.
          IRubyObject cells = RubyArray.newArrayNoCopy(runtime, new IRubyObject[]{getCallSite(14).call(ctx, self, log), getCallSite(15).call(ctx, self, getCallSite(16).call(ctx, self, log)), getCallSite(17).call(ctx, self, getCallSite(18).call(ctx, self, log)), getCallSite(19).call(ctx, self, getCallSite(20).call(ctx, self, log), runtime.newStringShared(getByteList(2))), getCallSite(21).call(ctx, self, log).isTrue() ? runtime.newStringShared(getByteList(3)) : runtime.newStringShared(getByteList(4)), getCallSite(22).call(ctx, self, log)});
          // to_java(java.lang.Object) turns the Ruby array into a Java Object array for add_row.
          IRubyObject javaCells = getCallSite(13).call(ctx, self, cells, getCallSite(23).call(ctx, self, getCallSite(24).call(ctx, self, getCallSite(25).call(ctx, self, self))));
          // Returns the add_row result to each as the block's value.
          return getCallSite(12).call(ctx, self, table, javaCells);
      } catch (JumpException.RedoJump rj) {
        continue;
      }
    }
  }
  private BlockBody getRowBlockBody(ThreadContext ctx) {
    BlockBody blockBody = this.rowBlockBody;
    if (blockBody == null) {
      // Arity one, with a single parameter named log, bound to the block method by its name.
      this.rowBlockBody = RuntimeHelpers.createCompiledBlockBody(ctx, this, "block_0$RUBY$__block__", 1, RuntimeHelpers.constructStringArray("log"), false, BlockBody.ARRAY, true);
      blockBody = this.rowBlockBody;
    }
    return blockBody;
  }

  public IRubyObject method__2$RUBY$setup_table(ThreadContext ctx, IRubyObject self, IRubyObject[] args, Block __block__) {
    Arity.checkArgumentCount(ctx.getRuntime(), args, 2, 2);
    // Checks that exactly two arguments were given, then unpacks them into the fixed-arity
    // version.
    return method__2$RUBY$setup_table(ctx, self, args[0], args[1], __block__);
  }

  @JRubyMethod(name = "add_filter_selection_panel", frame = true, required = 4, optional = 0, rest = false)
  public IRubyObject method__3$RUBY$add_filter_selection_panel(ThreadContext ctx, IRubyObject self, IRubyObject[] args, Block __block__) {
    Ruby runtime;
    runtime = ctx.getRuntime();
    IRubyObject nil = runtime.getNil();
    
    IRubyObject nested_view = nil;
    IRubyObject nested_component = nil;
    IRubyObject model = nil;
    IRubyObject transfer = nil;
    // Only a wrong count reaches the check. For example, three arguments raise an ArgumentError
    // before args[3] is read.
    if (args.length != 4) Arity.checkArgumentCount(runtime, args, 4, 4);
    nested_view = args[0];
    nested_component = args[1];
    model = args[2];
    transfer = args[3];
    setPosition(ctx, 21);
      // Calls filter_wrapper_panel.remove_all before adding, so the new component replaces
      // whatever the wrapper held.
      getCallSite(26).call(ctx, self, getCallSite(27).call(ctx, self, self));
  
    setPosition(ctx, 22);
      IRubyObject filterWrapperPanel = getCallSite(29).call(ctx, self, self);
      getCallSite(28).call(ctx, self, filterWrapperPanel, nested_component);
  
    setPosition(ctx, 24);
      // Assigns nested_component through the filter_selection_panel= writer on self.
      return RuntimeHelpers.doAttrAsgn(self, self != self ? getCallSite(30) : getCallSite(31), nested_component, ctx, self);
  }

  public IRubyObject class_0$RUBY$LogViewView(ThreadContext ctx, IRubyObject self, IRubyObject[] args, Block __block__) {
    Arity.checkArgumentCount(ctx.getRuntime(), args, 0, 0);
    return class_0$RUBY$LogViewView(ctx, self, __block__);
  }
  public IRubyObject __file__(ThreadContext ctx, IRubyObject self, IRubyObject[] args, Block __block__) {
    Arity.checkArgumentCount(ctx.getRuntime(), args, 0, 0);
    return __file__(ctx, self, __block__);
  }
  /**
   * preLoad and postLoad bracket the run, and postLoad runs even if loading raises.
   */
  public IRubyObject load(ThreadContext ctx, IRubyObject self, IRubyObject[] args, Block block) { try {RuntimeHelpers.preLoad(ctx, new String[0]); return __file__(ctx, self, args, block);} finally {RuntimeHelpers.postLoad(ctx);} }
  /**
   * Creates a fresh runtime with the command-line arguments as argv and loads the script with the
   * top-level object as self.
   */
  public static void main(String[] args) {
    log_view_view script = new log_view_view();
    RubyInstanceConfig config = new RubyInstanceConfig();
    config.setArgv(args);
    Ruby runtime = Ruby.newInstance(config);
    script.load(runtime.getCurrentContext(), runtime.getTopSelf(), IRubyObject.NULL_ARRAY, Block.NULL_BLOCK);}

  /**
   * Records the source file and position so Ruby backtraces point at the matching source line.
   */
  private static void setPosition(ThreadContext ctx, int line) {
    ctx.setFileAndLine("src/log_view/log_view_view.rb", line);
  }
  private static final ByteList getByteList(int index) { return byteLists[index]; }
  /**
   * The unchecked cast to T lets a checked throwable pass without a throws clause at the call
   * site.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T { throw (T)t; }
}
