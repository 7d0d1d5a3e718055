/*
 * Builds a Ruby class Category, a subclass of Sequel::Model, on a JRuby runtime, after requiring
 * "timelog" and "sequel". load wraps __file__ between preLoad and postLoad; __file__ runs both
 * requires and then the class body, which declares has_many :timelogs, checks that :name is
 * present and unique, and registers create_category, simple_inspect and find_or_create_category.
 * create_category splits a colon-separated entry and, for each growing prefix, calls
 * find_or_create_category with the same billable status, so every parent path exists as its own
 * row. Call sites, symbols and constants live in indexed caches set up by the constructor, and
 * string literals come from the static byteLists table.
 */
package src;

import java.util.Arrays;

import org.jruby.Ruby;
import org.jruby.RubyArray;
import org.jruby.RubyBoolean;
import org.jruby.RubyClass;
import org.jruby.RubyFixnum;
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

public class category extends AbstractScript
{
    /**
     * Holds the Class object looked up by name in the constructor.
     */
    private final Class scriptClass;
    /**
     * Cached body of the block passed to inject in create_category; it starts null and is built on
     * first use by getCombineCategoriesBlock.
     */
    private BlockBody combineCategoriesBlockBody;
    /**
     * String literals indexed 0 to 7, filled by the static initializer at the end of the class and
     * read through getByteList.
     */
    private static final ByteList[] byteLists = new ByteList[8];
    /**
     * Runs the script on its own: the command-line args become ARGV, and the body runs against the
     * runtime's top-level self with no block.
     */
    public static void main(String[] args) {
        category script = new category();
        RubyInstanceConfig config = new RubyInstanceConfig();
        config.setArgv(args);
        Ruby runtime = Ruby.newInstance(config);
        script.load(runtime.getCurrentContext(), runtime.getTopSelf(), IRubyObject.NULL_ARRAY, Block.NULL_BLOCK);
    }
    
    public category() {
        try
        {
            scriptClass = Class.forName("src.category");
            filename = "src/category.rb";
            // Each index is bound to one method name, and the methods below rely on these indexes:
            // for example 6 is split, 9 is inject, 12 is find_or_create_category, 18 is find and
            // 19 is create.
            callSites = setFunctionalCallSite(setFunctionalCallSite(setFunctionalCallSite(setFunctionalCallSite(setFunctionalCallSite(setFunctionalCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setVariableCallSite(setVariableCallSite(setVariableCallSite(setVariableCallSite(setVariableCallSite(setCallSite(setCallSite(new CallSite[20], 19, "create"), 18, "find"), 17, "private"), 16, "active"), 15, "billable"), 14, "name"), 13, "id"), 12, "find_or_create_category"), 11, "+"), 10, "+"), 9, "inject"), 8, "[]"), 7, "find_or_create_category"), 6, "split"), 5, "validates_uniqueness_of"), 4, "validates_presence_of"), 3, "has_many"), 2, "Model"), 1, "require"), 0, "require");
            // Sizes match the indexes used later: symbols 0 to 5 and constant lookups 0 to 6.
            initSymbols(6);
            initConstants(7);
        }
        catch (Throwable t)
        {
            // Any failure in setup, such as the class lookup, leaves the constructor unwrapped
            // through rethrow.
            throw rethrow(t);
        }
    }
    
    @JRubyMethod(name = "__file__", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject __file__(ThreadContext context__, IRubyObject self__, Block block)
    {
        Ruby runtime = context__.getRuntime();
        IRubyObject nil__ = runtime.getNil();
        
        // line: 0
        setPosition(context__, 0);
        // Passes "timelog" to require, with self as the receiver.
        getCallSite(0).call(context__, self__, self__, runtime.newStringShared(getByteList(0)));
        
        // line: 1
        setPosition(context__, 1);
        getCallSite(1).call(context__, self__, self__, runtime.newStringShared(getByteList(1)));
        
        // line: 3
        setPosition(context__, 3);
        return class_0$RUBY$Category(context__, self__, Block.NULL_BLOCK);
    }
    
    // line: 3
    public IRubyObject class_0$RUBY$Category(ThreadContext context__, IRubyObject self__, Block aBlock)
    {
        Ruby runtime = context__.getRuntime();
        IRubyObject nil__ = runtime.getNil();
        DynamicScope dynamicScope__ = context__.getCurrentScope();
        Object[] scopeValues__ = dynamicScope__.getValues();
        // Resolves Sequel::Model as the superclass: if Sequel is a module, Model is read as its
        // constant, otherwise Model is called on it through call site 2.
        RubyClass superClass = RuntimeHelpers.prepareSuperClass(runtime, RuntimeHelpers.checkIsModule(getConstant(context__, "Sequel", 0)) instanceof RubyModule ? ((RubyModule) getConstant(context__, "Sequel", 1)).fastGetConstantFrom("Model") : getCallSite(2).call(context__, self__, getConstant(context__, "Sequel", 2)));
        RubyModule $scope = RuntimeHelpers.prepareClassNamespace(context__, nil__);
        RubyClass clazz;
        
        // Reopens Category if it already exists under the current namespace, otherwise creates it.
        clazz = $scope.defineOrGetClassUnder("Category", superClass);
        context__.preCompiledClass(clazz, new String[0]);
        dynamicScope__ = context__.getCurrentScope();
        scopeValues__ = dynamicScope__.getValues();
        // Local slots of the new class-body scope start as nil.
        Arrays.fill(scopeValues__, nil__);
        try
        {
            // line: 4
            setPosition(context__, 4);
            getCallSite(3).call(context__, clazz, clazz, getSymbol(runtime, 0, "timelogs"));
            
            // line: 6
            setPosition(context__, 6);
            getCallSite(4).call(context__, clazz, clazz, getSymbol(runtime, 1, "name"));
            
            // line: 7
            setPosition(context__, 7);
            getCallSite(5).call(context__, clazz, clazz, getSymbol(runtime, 2, "name"));
            
            // line: 9
            setPosition(context__, 9);
            // Defines a singleton method with one required and one optional argument, and four
            // local slots in the order category_entry, billable, billable_status, name_sections,
            // which the method reads by slot number.
            RuntimeHelpers.defs(context__, clazz, clazz, this, "create_category", "method__1$RUBY$create_category", RuntimeHelpers.constructStringArray("category_entry", "billable", "billable_status", "name_sections"), -2, 1, 1, -1, CallConfiguration.FRAME_AND_SCOPE);
            
            // line: 22
            setPosition(context__, 22);
            RuntimeHelpers.def(context__, clazz, this, "simple_inspect", "method__2$RUBY$simple_inspect", new String[0], 0, 0, 0, -1, CallConfiguration.FRAME_ONLY);
            
            // line: 26
            setPosition(context__, 26);
            // private is called with no arguments after simple_inspect is defined, so
            // simple_inspect keeps its visibility; the method defined next is a singleton method.
            getCallSite(17).call(context__, clazz, clazz);
            
            // line: 28
            setPosition(context__, 28);
            return RuntimeHelpers.defs(context__, clazz, clazz, this, "find_or_create_category", "method__3$RUBY$find_or_create_category", RuntimeHelpers.constructStringArray("category_name", "billable_status", "category"), 2, 2, 0, -1, CallConfiguration.FRAME_AND_DUMMY_SCOPE);
        }
        finally
        {
            // Pops the class scope pushed by preCompiledClass, even when the body raises.
            context__.postCompiledClass();
        }
    }
    
    // line: 9
    @JRubyMethod(name = "create_category", frame = true, required = 1, optional = 1, rest = false)
    public IRubyObject method__1$RUBY$create_category(ThreadContext context__, IRubyObject self__, IRubyObject[] args__, Block aBlock)
    {
        Ruby runtime = context__.getRuntime();
        IRubyObject nil__ = runtime.getNil();
        DynamicScope dynamicScope__ = context__.getCurrentScope();
        Object[] scopeValues__ = dynamicScope__.getValues();
        Arrays.fill(scopeValues__, nil__);
        // Fewer than 1 or more than 2 arguments raise a Ruby ArgumentError here.
        if (args__.length < 1 || args__.length > 2)
        {
            Arity.checkArgumentCount(runtime, args__, 1, 2);
        }
        
        dynamicScope__.setValueZeroDepthZero(args__[0]);
        if (args__.length > 1)
        {
            dynamicScope__.setValueOneDepthZero(args__[1]);
        }
        else
        {
            // A missing second argument makes billable default to false.
            RubyBoolean falseValue = runtime.getFalse();
            context__.pollThreadEvents();
            dynamicScope__.setValueOneDepthZero(falseValue);
        }
        
        // line: 10
        setPosition(context__, 10);
        // Copies billable into slot 2 (billable_status); the inject block reads billable_status
        // from this scope through getNextCapturedScope.
        dynamicScope__.setValueTwoDepthZero(dynamicScope__.getValueOneDepthZeroOrNil(nil__));
        
        // line: 11
        setPosition(context__, 11);
        // name_sections = category_entry.split(":"), so "Work:Client:Task" gives ["Work",
        // "Client", "Task"].
        dynamicScope__.setValueThreeDepthZero(getCallSite(6).call(context__, self__, dynamicScope__.getValueZeroDepthZeroOrNil(nil__), runtime.newStringShared(getByteList(2))));
        
        // line: 13
        setPosition(context__, 13);
        // Makes sure the top-level section exists, for example
        // Category.find_or_create_category("Work", billable_status); an empty split passes nil as
        // the name.
        getCallSite(7).call(context__, self__, getConstant(context__, "Category", 3), getCallSite(8).call(context__, self__, dynamicScope__.getValueThreeDepthZeroOrNil(nil__), RubyFixnum.zero(runtime)), dynamicScope__.getValueTwoDepthZeroOrNil(nil__));
        
        // line: 15
        setPosition(context__, 15);
        // inject with no start value yields (first, second), then (result, third) and so on; the
        // block returns the joined path, so the final path such as "Work:Client:Task" is the
        // result. With only one section the block never runs and that section is returned.
        return getCallSite(9).callIter(context__, self__, dynamicScope__.getValueThreeDepthZeroOrNil(nil__), RuntimeHelpers.createBlock(context__, self__, getCombineCategoriesBlock(context__)));
    }
    
    /**
     * Body of the inject block: it joins the running path and the next section with ":", ensures
     * that path exists as a Category with the captured billable status, and returns the path as
     * the next accumulator.
     */
    public IRubyObject block_0$RUBY$__block__(ThreadContext context__, IRubyObject self__, IRubyObject yieldedValue)
    {
        Ruby runtime = context__.getRuntime();
        IRubyObject nil__ = runtime.getNil();
        DynamicScope dynamicScope__ = context__.getCurrentScope();
        IRubyObject current_category = nil__;
        IRubyObject prev_categories = nil__;
        IRubyObject new_category = nil__;
        // The two yielded values are unpacked into an array; a missing entry becomes nil.
        RubyArray tmpArray = RuntimeHelpers.ensureMultipleAssignableRubyArray(yieldedValue, runtime, true);
        prev_categories = RuntimeHelpers.arrayEntryOrNil(tmpArray, nil__, 0);
        current_category = RuntimeHelpers.arrayEntryOrNil(tmpArray, nil__, 1);
        // The loop exists only so that a redo raised inside the body restarts it from the join
        // step; every normal run leaves through the return.
        for (;;)
        {
            try
            {
                // Redo jump target
                // line: 16
                setPosition(context__, 16);
                // Builds (prev_categories + ":") + current_category, for example "Work" and
                // "Client" give "Work:Client".
                new_category = getCallSite(10).call(context__, self__, getCallSite(11).call(context__, self__, prev_categories, runtime.newStringShared(getByteList(2))), current_category);
                
                // line: 17
                setPosition(context__, 17);
                getCallSite(12).call(context__, self__, getConstant(context__, "Category", 4), new_category, dynamicScope__.getNextCapturedScope().getValueTwoDepthZeroOrNil(nil__));
                
                // line: 18
                setPosition(context__, 18);
                return new_category;
            }
            catch (JumpException.RedoJump rj)
            {
            }
        }
    }
    
    /**
     * Builds the block body once per script instance, with arity 2 and multiple assignment so that
     * inject's pair fills prev_categories and current_category, then reuses it.
     */
    private BlockBody getCombineCategoriesBlock(ThreadContext context)
    {
        BlockBody blockBody = combineCategoriesBlockBody;
        if (blockBody == null)
        {
            combineCategoriesBlockBody = RuntimeHelpers.createCompiledBlockBody(context, this, "block_0$RUBY$__block__", 2, RuntimeHelpers.constructStringArray("prev_categories", "current_category", "new_category"), true, BlockBody.MULTIPLE_ASSIGNMENT, true);
            blockBody = combineCategoriesBlockBody;
        }
        return blockBody;
    }
    
    // line: 22
    @JRubyMethod(name = "simple_inspect", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__2$RUBY$simple_inspect(ThreadContext context__, IRubyObject self__, Block aBlock)
    {
        Ruby runtime = context__.getRuntime();
        IRubyObject nil__ = runtime.getNil();
        // line: 23
        setPosition(context__, 23);
        // Builds "[category:  id : <id>; name : <name>; billable : <billable>; :active : <active>
        // ]", converting each of id, name, billable and active (call sites 13 to 16) with
        // asString.
        return runtime.newString().append(runtime.newStringShared(getByteList(3))).append(getCallSite(13).call(context__, self__, self__).asString()).append(runtime.newStringShared(getByteList(4))).append(getCallSite(14).call(context__, self__, self__).asString()).append(runtime.newStringShared(getByteList(5))).append(getCallSite(15).call(context__, self__, self__).asString()).append(runtime.newStringShared(getByteList(6))).append(getCallSite(16).call(context__, self__, self__).asString()).append(runtime.newStringShared(getByteList(7)));
    }
    
    /**
     * Entry point that takes an argument array: it rejects any arguments, then delegates.
     */
    public IRubyObject method__2$RUBY$simple_inspect(ThreadContext context, IRubyObject self, IRubyObject[] args_, Block blk_)
    {
        Arity.checkArgumentCount(context.getRuntime(), args_, 0, 0);
        return method__2$RUBY$simple_inspect(context, self, blk_);
    }
    
    // line: 28
    @JRubyMethod(name = "find_or_create_category", frame = true, required = 2, optional = 0, rest = false)
    public IRubyObject method__3$RUBY$find_or_create_category(ThreadContext context__, IRubyObject self__, IRubyObject category_name, IRubyObject billable_status, Block aBlock)
    {
        Ruby runtime = context__.getRuntime();
        IRubyObject nil__ = runtime.getNil();
        // line: 29
        setPosition(context__, 29);
        IRubyObject foundCategory;
        // Looks up Category.find(name: category_name); any result other than nil or false is
        // returned unchanged, even if its billable value differs from billable_status.
        if ((foundCategory = getCallSite(18).call(context__, self__, getConstant(context__, "Category", 5), RuntimeHelpers.constructHash(runtime, getSymbol(runtime, 3, "name"), category_name))).isTrue())
        {
            // line: 32
            setPosition(context__, 32);
            return foundCategory;
        }
        else
        {
            // line: 30
            setPosition(context__, 30);
            // Only a missing name creates a row, storing both name and billable.
            return getCallSite(19).call(context__, self__, getConstant(context__, "Category", 6), RuntimeHelpers.constructHash(runtime, getSymbol(runtime, 4, "name"), category_name, getSymbol(runtime, 5, "billable"), billable_status));
        }
    }
    
    /**
     * Array entry point: exactly two arguments are required before delegating to the fixed-arity
     * version.
     */
    public IRubyObject method__3$RUBY$find_or_create_category(ThreadContext context, IRubyObject self, IRubyObject[] args_, Block blk_)
    {
        Arity.checkArgumentCount(context.getRuntime(), args_, 2, 2);
        return method__3$RUBY$find_or_create_category(context, self, args_[0], args_[1], blk_);
    }
    /**
     * Array entry point for the class body: it accepts no arguments.
     */
    public IRubyObject class_0$RUBY$Category(ThreadContext context, IRubyObject self, IRubyObject[] args_, Block blk_)
    {
        Arity.checkArgumentCount(context.getRuntime(), args_, 0, 0);
        return class_0$RUBY$Category(context, self, blk_);
    }
    
    /**
     * Array entry point used by load: it accepts no arguments.
     */
    public IRubyObject __file__(ThreadContext context, IRubyObject self, IRubyObject[] args_, Block blk_)
    {
        Arity.checkArgumentCount(context.getRuntime(), args_, 0, 0);
        return __file__(context, self, blk_);
    }
    
    /**
     * postLoad runs on both the normal and the throwing path, so every preLoad is matched before
     * the result is returned or the error is rethrown.
     */
    public IRubyObject load(ThreadContext ctx, IRubyObject recv, IRubyObject[] ary, Block blk)
    {
        try {
            RuntimeHelpers.preLoad(ctx, new String[0]);
            IRubyObject ret = __file__(ctx, recv, ary, blk);
            RuntimeHelpers.postLoad(ctx);
            return ret;
        } catch (Throwable t) {
            RuntimeHelpers.postLoad(ctx);
            throw t;
        }
    }
    
    /**
     * Records the Ruby source file and line on the context so that errors and backtraces point
     * into src/category.rb.
     */
    private static void setPosition(ThreadContext context, int line) {
        context.setFileAndLine("src/category.rb", line);
    }
    
    private static final ByteList getByteList(int i) {
        return byteLists[i];
    }

    // Rethrows any throwable, checked or not, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // The indexes must match the getByteList calls: 0 and 1 feed require, 2 is the section
        // separator, and 3 to 7 are the pieces of simple_inspect.
        byteLists[4] = ByteList.create("; name : ");
        byteLists[5] = ByteList.create("; billable : ");
        byteLists[6] = ByteList.create("; :active : ");
        byteLists[2] = ByteList.create(":");
        byteLists[3] = ByteList.create("[category:  id : ");
        byteLists[7] = ByteList.create(" ]");
        byteLists[1] = ByteList.create("sequel");
        byteLists[0] = ByteList.create("timelog");
    }
}
