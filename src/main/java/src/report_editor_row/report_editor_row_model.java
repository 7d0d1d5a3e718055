/*
 * Defines the Ruby class ReportEditorRowModel on the JRuby runtime: one report editor row with a
 * filter type, a selected parameter and a text parameter. Calling load or __file__ runs the class
 * body, which declares accessors, four option-list constants and the Ruby methods initialize,
 * from_filter and to_filter, each bound to a Java method below. from_filter copies a filter's
 * filter_type and parameter into the row, splitting the parameter with two lazily built blocks;
 * to_filter goes the other way and builds a new ReportFilter. All methods share the call sites,
 * symbols and constant caches that the constructor sets up, by fixed index.
 */
package src.report_editor_row;

import java.util.Arrays;

import org.jruby.Ruby;
import org.jruby.RubyArray;
import org.jruby.RubyBoolean;
import org.jruby.RubyClass;
import org.jruby.RubyFixnum;
import org.jruby.RubyInstanceConfig;
import org.jruby.RubyRange;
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

public class report_editor_row_model extends AbstractScript {
  /**
   * Holds this same Java class, looked up by name in the constructor.
   */
  private final Class ownClass;
  /**
   * Block body for from_filter's date-comparison loop (block_0). It starts null and
   * getAdditionalSelectionBlock builds it on first use, then reuses it.
   */
  private BlockBody additionalSelectionBody;
  
  /**
   * Block body for from_filter's category loop (block_1), built lazily by getCategoryBlock in the
   * same way.
   */
  private BlockBody categoryBody;
  /**
   * String literals fetched by slot through getByteList. Slots 0–7 follow the DEFINED_DATE_TYPES
   * order, 8–13 are comparison words, 14–15 the billable answers, 16, 18 and 19 the type names, 17
   * the empty replacement used by sub, and 20 the space joiner used by to_filter.
   */
  private final static ByteList[] byteLists = new ByteList[21];
  static {
    byteLists[2] = ByteList.create("this week"); byteLists[0] = ByteList.create("today"); byteLists[13] = ByteList.create("does not contain"); byteLists[15] = ByteList.create("no"); byteLists[12] = ByteList.create("contains"); byteLists[7] = ByteList.create("last year"); byteLists[18] = ByteList.create("category"); byteLists[16] = ByteList.create("date"); byteLists[1] = ByteList.create("yesterday"); byteLists[10] = ByteList.create("after"); byteLists[20] = ByteList.create(" "); byteLists[6] = ByteList.create("this year"); byteLists[5] = ByteList.create("last month"); byteLists[11] = ByteList.create("before"); byteLists[3] = ByteList.create("last week"); byteLists[19] = ByteList.create("billable"); byteLists[9] = ByteList.create("is not"); byteLists[14] = ByteList.create("yes"); byteLists[8] = ByteList.create("is"); byteLists[4] = ByteList.create("this month"); byteLists[17] = ByteList.create("");
  }
  public report_editor_row_model() {
    try {
      ownClass = Class.forName("src.report_editor_row.report_editor_row_model");
      filename = "src/report_editor_row/report_editor_row_model.rb";
      // Call sites are addressed by number everywhere below, so a renumbering must update every
      // getCallSite call that uses it. For example, 1 reads filter_type, 13 drives the category
      // each loop, and 29 strips the joined parameter. Variable sites 25 and 28 serve only
      // assignments whose receiver is self.
      CallSite[] sites = new CallSite[30];
      sites = setCallSite(sites, 29, "strip");sites = setVariableCallSite(sites, 28, "parameter=");sites = setCallSite(sites, 27, "parameter=");sites = setCallSite(sites, 26, "downcase");sites = setVariableCallSite(sites, 25, "filter_type=");sites = setCallSite(sites, 24, "filter_type=");sites = setCallSite(sites, 23, "new");sites = setCallSite(sites, 22, "parameter");sites = setCallSite(sites, 21, "==");sites = setCallSite(sites, 20, "===");sites = setCallSite(sites, 19, "length");sites = setCallSite(sites, 18, "parameter");sites = setCallSite(sites, 17, "[]");sites = setCallSite(sites, 16, "strip");sites = setCallSite(sites, 15, "parameter");sites = setCallSite(sites, 14, "index");sites = setCallSite(sites, 13, "each");sites = setCallSite(sites, 12, "===");sites = setCallSite(sites, 11, "parameter");sites = setCallSite(sites, 10, "sub");sites = setCallSite(sites, 9, "strip");sites = setCallSite(sites, 8, "parameter");sites = setCallSite(sites, 7, "index");sites = setCallSite(sites, 6, "each");sites = setCallSite(sites, 5, "parameter");sites = setCallSite(sites, 4, "parameter");sites = setCallSite(sites, 3, "member?");sites = setCallSite(sites, 2, "===");sites = setCallSite(sites, 1, "filter_type");sites = setFunctionalCallSite(sites, 0, "attr_accessor");this.callSites = sites;
      // Three symbol slots hold the attr_accessor names. Four constant cache slots are used by
      // getConstant: 0–2 for the three selection lists and 3 for ReportFilter.
      this.initSymbols(3);
      this.initConstants(4);
    } catch (Throwable thrown) {
      // Any failure while building call sites propagates unchanged instead of being wrapped.
      throw rethrow(thrown);
    }
  }
  
  @JRubyMethod(name = "__file__", frame = true, required = 0, optional = 0, rest = false)
  public IRubyObject __file__(ThreadContext context, IRubyObject self, Block aBlock) {
    // Records the Ruby source position so errors and backtraces point into
    // report_editor_row_model.rb.
    setPosition(context, 0);
    return class_0$RUBY$ReportEditorRowModel(context, self, Block.NULL_BLOCK);
  }
  /**
   * Runs the class body. It opens the class, defines its members in order and returns the result
   * of the last def.
   */
  public IRubyObject class_0$RUBY$ReportEditorRowModel(ThreadContext context, IRubyObject self, Block aBlock) {
    Ruby runtime = context.getRuntime();
    IRubyObject nil = runtime.getNil();
    RubyClass reportEditorRowClass;
    IRubyObject out = null;
    reportEditorRowClass = RuntimeHelpers.prepareClassNamespace(context, nil).defineOrGetClassUnder("ReportEditorRowModel", null);
    context.preCompiledClass(reportEditorRowClass,new String[]{});
    // Resets every local slot of the class-body scope to nil before the body runs.
    Arrays.fill(context.getCurrentScope().getValues(), nil);
    try {
      setPosition(context, 3);
      // attr_accessor :type, :selected_parameter, :text_parameter. This gives readers and writers
      // for the three instance variables used by the methods below.
      getCallSite(0).call(context, reportEditorRowClass, reportEditorRowClass, 
          this.getSymbol(runtime, 0, "type"), 
          this.getSymbol(runtime, 1, "selected_parameter"), 
          this.getSymbol(runtime, 2, "text_parameter"));
      setPosition(context, 5);
      // The eight fixed date choices, from "today" to "last year". from_filter stores a date
      // parameter found in this list directly as the selected parameter.
      context.setConstantInCurrent("DEFINED_DATE_TYPES", 
          RubyArray.newArrayNoCopy(runtime, new IRubyObject[]{
              runtime.newStringShared(getByteList(0)), 
              runtime.newStringShared(getByteList(1)), 
              runtime.newStringShared(getByteList(2)), 
              runtime.newStringShared(getByteList(3)), 
              runtime.newStringShared(getByteList(4)), 
              runtime.newStringShared(getByteList(5)), 
              runtime.newStringShared(getByteList(6)), 
              runtime.newStringShared(getByteList(7))}));
      
      setPosition(context, 7);
      // Comparison words that can lead a date parameter which is not a fixed choice. block_0
      // searches the parameter for them.
      context.setConstantInCurrent("ADDITIONAL_SELECTION_DATE_TYPES", 
          RubyArray.newArrayNoCopy(runtime, 
          RuntimeHelpers.constructObjectArray(
              runtime.newStringShared(getByteList(8)), 
              runtime.newStringShared(getByteList(9)), 
              runtime.newStringShared(getByteList(10)), 
              runtime.newStringShared(getByteList(11)))));
      
      setPosition(context, 8);
      // Category comparisons. "is" and "is not" reuse the same literal slots as the date list.
      context.setConstantInCurrent("CATEGORY_SELECTION_TYPES", 
          RubyArray.newArrayNoCopy(runtime, 
          RuntimeHelpers.constructObjectArray(
              runtime.newStringShared(getByteList(8)), 
              runtime.newStringShared(getByteList(9)), 
              runtime.newStringShared(getByteList(12)), 
              runtime.newStringShared(getByteList(13)))));
      
      setPosition(context, 9);
      context.setConstantInCurrent("BILLABLE_SELECTION_TYPES", 
          RubyArray.newArrayNoCopy(runtime, 
          RuntimeHelpers.constructObjectArray(
              runtime.newStringShared(getByteList(14)), 
              runtime.newStringShared(getByteList(15)))));
      
      setPosition(context, 11);
      // Binds initialize with arity 0. It only needs a frame, because it has no locals.
      RuntimeHelpers.def(context, reportEditorRowClass, this, "initialize", "method__1$RUBY$initialize", new String[]{}, 0, 0, 0, -1, CallConfiguration.FRAME_ONLY);
      
      setPosition(context, 16);
      // Binds from_filter with one required argument. It needs a real scope, because both blocks
      // read the filter argument from the captured scope.
      RuntimeHelpers.def(context, reportEditorRowClass, this, "from_filter", "method__2$RUBY$from_filter", RuntimeHelpers.constructStringArray("filter"), 1, 1, 0, -1, CallConfiguration.FRAME_AND_SCOPE);
      
      setPosition(context, 44);
      // The value of this last def becomes the result of the class body, and so of loading the
      // file.
      out = RuntimeHelpers.def(context, reportEditorRowClass, this, "to_filter", "method__3$RUBY$to_filter", RuntimeHelpers.constructStringArray("filter"), 0, 0, 0, -1, CallConfiguration.FRAME_AND_DUMMY_SCOPE);
    } finally {
      // Runs even if a definition throws, so the class frame pushed by preCompiledClass is always
      // popped.
      context.postCompiledClass();
    }
    
    return out;
  }
  @JRubyMethod(name = "initialize", frame = true, required = 0, optional = 0, rest = false)
  public IRubyObject method__1$RUBY$initialize(ThreadContext context, IRubyObject self, Block aBlock) {
    Ruby runtime = context.getRuntime();
    
    setPosition(context, 12);
    // Defaults a new row to a "date" row for "today" and leaves text_parameter nil. to_filter then
    // joins "today", a space and the string form of nil, and the strip yields "today".
    RuntimeHelpers.setInstanceVariable(runtime.newStringShared(getByteList(16)), self, "@type");
    
    setPosition(context, 13);
    return RuntimeHelpers.setInstanceVariable(runtime.newStringShared(getByteList(0)), self, 
            "@selected_parameter");
  }
  /**
   * Entry point for calls that pass an argument array. It rejects any arguments, then delegates.
   */
  public IRubyObject method__1$RUBY$initialize(ThreadContext context, IRubyObject self, IRubyObject[] args, Block aBlock) {
    Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
    return method__1$RUBY$initialize(context, self, aBlock);
  }
  
  @JRubyMethod(name = "from_filter", frame = true, required = 1, optional = 0, rest = false)
  public IRubyObject method__2$RUBY$from_filter(ThreadContext context, IRubyObject self, IRubyObject filter, Block aBlock) {
    Ruby runtime = context.getRuntime();
    IRubyObject nil = runtime.getNil();
    final DynamicScope currentScope = context.getCurrentScope();
    Arrays.fill(currentScope.getValues(), nil);
    
    // Slot 0 holds the filter, so the blocks can reach it through getNextCapturedScope while they
    // iterate.
    currentScope.setValueZeroDepthZero(filter);
    
    setPosition(context, 17);
    // Sets @type from filter.filter_type, with the filter as receiver of call site 1.
    RuntimeHelpers.setInstanceVariable(getCallSite(1).call(context, self, 
            currentScope.getValueZeroDepthZeroOrNil(nil)), self, "@type");
    
    setPosition(context, 18);
    // The type is read once and reused by each branch of the case below. Each branch compares with
    // ===, which is string equality for a String.
    IRubyObject type = RuntimeHelpers.getInstanceVariable(self, runtime, "@type");
    context.pollThreadEvents();
    
    IRubyObject out;
    
    setPosition(context, 19);
    if(RuntimeHelpers.invokeEqqForCaseWhen(
            runtime.newStringShared(getByteList(16)), 
            type, 
            getCallSite(2), context, self).isTrue()) {
      
      setPosition(context, 20);
      // Tests DEFINED_DATE_TYPES.member?(filter.parameter). For example, "last week" is stored as
      // selected_parameter, and text_parameter keeps its old value.
      if(getCallSite(3).call(context, self, 
              getConstant(context, "DEFINED_DATE_TYPES", 0), 
              getCallSite(4).call(context, self, 
                currentScope.getValueZeroDepthZeroOrNil(nil))).isTrue()) {
        
        setPosition(context, 21);
        out = RuntimeHelpers.setInstanceVariable(getCallSite(5).call(context, self, 
                currentScope.getValueZeroDepthZeroOrNil(nil)), self, "@selected_parameter");
      } else {
        
        setPosition(context, 23);
        // Otherwise loops over the comparison words. The result is the each return value, not the
        // assignment.
        out = getCallSite(6).callIter(context, self, 
            getConstant(context, "ADDITIONAL_SELECTION_DATE_TYPES", 1), 
            RuntimeHelpers.createBlock(context, self, 
                getAdditionalSelectionBlock(context)));
      }
    } else {
      
      setPosition(context, 30);
      // Second branch of the case, for type "category".
      if(RuntimeHelpers.invokeEqqForCaseWhen(
              runtime.newStringShared(getByteList(18)), 
              type, 
              getCallSite(12), context, self).isTrue()) {
        
        setPosition(context, 31);
        // Category filters walk CATEGORY_SELECTION_TYPES in order. block_1 does not stop at a
        // hit, so each match overwrites the one before and the last match wins.
        out = getCallSite(13).callIter(context, self, 
            getConstant(context, "CATEGORY_SELECTION_TYPES", 2), 
            RuntimeHelpers.createBlock(context, self, getCategoryBlock(context)));
      } else {
        
        setPosition(context, 39);
        // Third branch, for type "billable".
        if(RuntimeHelpers.invokeEqqForCaseWhen(
                runtime.newStringShared(getByteList(19)), 
                type, 
                getCallSite(20), context, self).isTrue()) {
          
          setPosition(context, 40);
          CallSite equalsSite = getCallSite(21);
          IRubyObject yesString = runtime.newStringShared(getByteList(14));
          context.pollThreadEvents();
          // Only the parameter "yes" (as to_filter writes it) gives "yes"; any other value gives "no".
          out = RuntimeHelpers.setInstanceVariable( 
                  equalsSite.call(context, self, yesString, 
                    getCallSite(22).call(context, self, 
                      currentScope.getValueZeroDepthZeroOrNil(nil))).isTrue()?
                    runtime.newStringShared(getByteList(14)) :
                    runtime.newStringShared(getByteList(15)), 
                  self, "@selected_parameter");
        } else {
          
          // Any other type leaves both parameters as they were. @type has already been
          // overwritten.
          out = nil;
        }
      }
    }
    return out;
  }
  
  
  // Picks the additional date selection type found in the filter parameter; the rest becomes the text parameter.
  public IRubyObject block_0$RUBY$__block__(ThreadContext context, IRubyObject self, IRubyObject type) {
    Ruby runtime = context.getRuntime();
    IRubyObject nil = runtime.getNil();
    final DynamicScope currentScope = context.getCurrentScope();
    
    IRubyObject out;
    
    do{
      try {
        setPosition(context, 24);
        // Tests filter.parameter.index(type). Ruby treats any position, 0 included, as true and
        // only nil as false, so the word can match anywhere in the parameter.
        if(getCallSite(7).call(context, self, 
                getCallSite(8).call(context, self, 
                        currentScope.getNextCapturedScope().getValueZeroDepthZeroOrNil(nil)), 
                type).isTrue()) {
          
          setPosition(context, 25);
          RuntimeHelpers.setInstanceVariable(type, self, "@selected_parameter");
          
          setPosition(context, 26);
          // Sets text_parameter to parameter.sub(type, "").strip, which removes only the first
          // occurrence. For "is not x", "is" leaves "not x" and "is not" leaves "x". Later matches
          // overwrite earlier ones.
          out = RuntimeHelpers.setInstanceVariable(getCallSite(9).call(context, self, 
                  getCallSite(10).call(context, self, 
                    getCallSite(11).call(context, self, currentScope.getNextCapturedScope().getValueZeroDepthZeroOrNil(nil)), type, 
                    runtime.newStringShared(getByteList(17)))), self, "@text_parameter");
        } else {
          
          out = nil;
        }
        return out;
      } catch (JumpException.RedoJump rj) {
      }
    } while(true);
  }

  private BlockBody getAdditionalSelectionBlock(ThreadContext context) {
    BlockBody body = additionalSelectionBody;
    if (body == null) {
      // The block takes one parameter named "type" and receives each array element in turn.
      additionalSelectionBody = RuntimeHelpers.createCompiledBlockBody(context, this, "block_0$RUBY$__block__", 1,
              RuntimeHelpers.constructStringArray("type"), false, BlockBody.ARRAY, true);
      body = additionalSelectionBody;
    }
    return body;
  }


  // Takes the category selection type found in the filter parameter. Nothing breaks, so each
  // match overwrites the one before and the last match wins.
  public IRubyObject block_1$RUBY$__block__(ThreadContext context, IRubyObject self, IRubyObject type) {
    Ruby runtime = context.getRuntime();
    IRubyObject nil = runtime.getNil();
    final DynamicScope currentScope = context.getCurrentScope();
    IRubyObject out;
    
    do{
      try {
        setPosition(context, 32);
        // As in block_0, every matching type overwrites the previous one, so "is not" wins over
        // "is".
        if(getCallSite(14).call(context, self, 
                getCallSite(15).call(context, self, 
                        currentScope.getNextCapturedScope().getValueZeroDepthZeroOrNil(nil)), 
                type).isTrue()) {
          
          setPosition(context, 33);
          RuntimeHelpers.setInstanceVariable(type, self, "@selected_parameter");
          
          setPosition(context, 34);
          // Sets text_parameter to parameter[type.length..-1].strip. This drops as many leading
          // characters as the type has, wherever the match was found. For "contains foo" with
          // "contains", [8..-1] gives " foo", which becomes "foo".
          RuntimeHelpers.setInstanceVariable(getCallSite(16).call(context, self, 
                  getCallSite(17).call(context, self, 
                    getCallSite(18).call(context, self, 
                      currentScope.getNextCapturedScope().getValueZeroDepthZeroOrNil(nil)), 
                    RubyRange.newInclusiveRange(runtime, context, getCallSite(19).call(context, self, type), 
                      RubyFixnum.minus_one(runtime)))), self, "@text_parameter");
          
          setPosition(context, 35);
          context.pollThreadEvents();
          // The block itself always yields nil. Its effect is only the two instance variables.
          out = nil;
        } else {
          
          out = nil;
        }
        return out;
      } catch (JumpException.RedoJump rj) {
      }
    } while(true);
  }

  private BlockBody getCategoryBlock(ThreadContext context) {
    BlockBody body = categoryBody;
    if (body == null) {
      categoryBody = RuntimeHelpers.createCompiledBlockBody(context, this, "block_1$RUBY$__block__", 1,
              RuntimeHelpers.constructStringArray("type"), false, BlockBody.ARRAY, true);
      body = categoryBody;
    }
    return body;
  }

  /**
   * Array-argument entry point. It requires exactly one argument and passes args[0] on as the
   * filter.
   */
  public IRubyObject method__2$RUBY$from_filter(ThreadContext context, IRubyObject self, IRubyObject[] args, Block aBlock) {
    Arity.checkArgumentCount(context.getRuntime(), args, 1, 1);
    return method__2$RUBY$from_filter(context, self, args[0], aBlock);
  }


  @JRubyMethod(name = "to_filter", frame = true, required = 0, optional = 0, rest = false)
  public IRubyObject method__3$RUBY$to_filter(ThreadContext context, IRubyObject self, Block aBlock) {
    Ruby runtime = context.getRuntime();
    
    setPosition(context, 45);
    // Creates an empty ReportFilter. The constant is looked up at call time through cache slot 3.
    IRubyObject reportFilter = getCallSite(23).call(context, self, 
            getConstant(context, "ReportFilter", 3));
    
    setPosition(context, 46);
    // Sets filter_type to @type.downcase. The self check picks the variable call site only when
    // the new filter is self.
    RuntimeHelpers.doAttrAsgn(reportFilter, reportFilter != self ? getCallSite(24) : getCallSite(25), 
            getCallSite(26).call(context, self, 
              RuntimeHelpers.getInstanceVariable(self, runtime, "@type")), 
            context, self);
    
    setPosition(context, 47);
    // Sets parameter to "#{selected} #{text}".strip, the inverse of from_filter's split. For
    // example, "is" and "foo" give "is foo", and "yes" with nil text gives "yes".
    RuntimeHelpers.doAttrAsgn(reportFilter, reportFilter != self ? getCallSite(27) : getCallSite(28), 
            getCallSite(29).call(context, self, 
              runtime.newString()
                .append(RuntimeHelpers.getInstanceVariable(self, runtime, "@selected_parameter").asString())
                .append(runtime.newStringShared(getByteList(20)))
                .append(RuntimeHelpers.getInstanceVariable(self, runtime, "@text_parameter").asString())), 
            context, self);
    
    setPosition(context, 48);
    // Returns the new filter. The row itself is left unchanged.
    return reportFilter;
  }

  public IRubyObject method__3$RUBY$to_filter(ThreadContext context, IRubyObject self, IRubyObject[] args, Block aBlock) {
    Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
    return method__3$RUBY$to_filter(context, self, aBlock);
  }

  /**
   * Array-argument form of the class-body runner. It takes no arguments.
   */
  public IRubyObject class_0$RUBY$ReportEditorRowModel(ThreadContext context, IRubyObject self, IRubyObject[] args, Block aBlock) {
    Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
    return class_0$RUBY$ReportEditorRowModel(context, self, aBlock);
  }

  /**
   * Array-argument form of __file__. It rejects arguments and runs the class body.
   */
  public IRubyObject __file__(ThreadContext context, IRubyObject self, IRubyObject[] args, Block aBlock) {
    Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
    return __file__(context, self, aBlock);
  }

  public IRubyObject load(ThreadContext context, IRubyObject self, IRubyObject[] args, Block aBlock) {
    try {
      // preLoad and postLoad bracket the run. postLoad runs on both the success path and the
      // failure path, and the failure is then rethrown.
      RuntimeHelpers.preLoad(context, new String[]{});
      IRubyObject out = __file__(context, self, args, aBlock);
      RuntimeHelpers.postLoad(context);
      return out;
    } catch (Throwable e) {
      RuntimeHelpers.postLoad(context);
      throw e;
    }
  }

  public static void main(String[] args) {
    // Stand-alone start: builds a runtime whose ARGV is args, then loads the script on the
    // top-level object. This only defines the class.
    report_editor_row_model script = new report_editor_row_model();
    RubyInstanceConfig config = new RubyInstanceConfig();
    config.setArgv(args);
    Ruby ruby = Ruby.newInstance(config);
    script.load(ruby.getCurrentContext(), ruby.getTopSelf(), IRubyObject.NULL_ARRAY, Block.NULL_BLOCK);
  }

  private static void setPosition(ThreadContext context, int position) {
    // Every position refers to the same Ruby source file name.
    context.setFileAndLine("src/report_editor_row/report_editor_row_model.rb", position);
  }


  private static final ByteList getByteList(int index) {
    // Slots 0–20 hold a literal, and the index is not checked.
    return byteLists[index];
  }

  // Rethrows any throwable unchanged, without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast is unchecked, so the original throwable propagates as is. The RuntimeException
    // return type lets callers write throw rethrow(...).
    throw (T) thrown;
  }

}
