/*
 * Defines a Ruby class XmlEmitter inside a JRuby runtime and writes report data as indented XML
 * through the Builder library's XmlMarkup. Loading the script runs require 'builder' and then
 * registers four instance methods whose bodies are the Java methods here. emit_from_report_data
 * creates the markup object on the given target, writes the XML declaration and hands each
 * top-level item to emit_item. emit_item sends unnamed items to emit_log and named ones to
 * emit_category, which recurses through children and sub_categories back into emit_item, so the
 * nesting of the output follows the nesting of the data. Blocks reach xml and the current item
 * through the captured scopes of the methods that created them, so the slot order each method
 * stores its arguments in is part of the contract between them.
 */
package src.report;

import java.util.Arrays;

import org.jruby.Ruby;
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

/**
 * Acts as a loadable script object: load or main run the top-level body, and the call sites,
 * symbols and constant caches set up in the constructor are shared by every method invocation on
 * this instance.
 */
public class xml_emitter extends AbstractScript {
    private final Class scriptClass;
    /**
     * Each block body is built on first use by the matching getBlock$ method and then reused, so
     * one body object serves every later invocation of its method.
     */
    private BlockBody block$0;
    private BlockBody block$1;
    private BlockBody block$2;
    private BlockBody block$3;
    /**
     * Raw bytes of the two string literals, the library name passed to require and the encoding
     * passed to instruct!, read through getByteList.
     */
    private static final ByteList[] byteLists;
    
    public xml_emitter() {
        super();
        try {
            this.scriptClass = Class.forName("src.report.xml_emitter");
            this.filename = "src/report/xml_emitter.rb";
            // Each index below is the slot a method body fetches with getCallSite, so the indices
            // must stay in step with those lookups and the array size must exceed the highest
            // index used.
            CallSite[] array = new CallSite[37];
            array = this.setCallSite(array, 36, "billable");
            array = this.setCallSite(array, 35, "billable");
            array = this.setCallSite(array, 34, "log");
            array = this.setCallSite(array, 33, "log");
            array = this.setCallSite(array, 32, "duration");
            array = this.setCallSite(array, 31, "duration");
            array = this.setCallSite(array, 30, "date");
            array = this.setCallSite(array, 29, "date");
            array = this.setCallSite(array, 28, "category");
            array = this.setCallSite(array, 27, "category");
            array = this.setCallSite(array, 26, "log");
            // Functional call sites serve calls with an implicit self receiver: require, the
            // XmlMarkup fallback lookup, emit_item, emit_category and emit_log.
            array = this.setFunctionalCallSite(array, 25, "emit_item");
            array = this.setCallSite(array, 24, "sub_categories");
            array = this.setCallSite(array, 23, "children");
            array = this.setCallSite(array, 22, "+");
            array = this.setCallSite(array, 21, "each");
            // Index 20 is the variable call site, chosen only when the category being assigned to
            // is self; index 19 covers every other receiver.
            array = this.setVariableCallSite(array, 20, "sub_categories=");
            array = this.setCallSite(array, 19, "sub_categories=");
            array = this.setCallSite(array, 18, "sub_categories");
            array = this.setCallSite(array, 17, "nil?");
            array = this.setCallSite(array, 16, "duration");
            array = this.setCallSite(array, 15, "duration");
            array = this.setCallSite(array, 14, "name");
            array = this.setCallSite(array, 13, "name");
            array = this.setCallSite(array, 12, "category");
            array = this.setFunctionalCallSite(array, 11, "emit_category");
            array = this.setFunctionalCallSite(array, 10, "emit_log");
            array = this.setCallSite(array, 9, "name");
            array = this.setCallSite(array, 8, "empty?");
            array = this.setCallSite(array, 7, "name");
            array = this.setCallSite(array, 6, "nil?");
            array = this.setFunctionalCallSite(array, 5, "emit_item");
            array = this.setCallSite(array, 4, "each");
            array = this.setCallSite(array, 3, "instruct!");
            array = this.setFunctionalCallSite(array, 2, "XmlMarkup");
            array = this.setCallSite(array, 1, "new");
            this.callSites = this.setFunctionalCallSite(array, 0, "require");
            // Four symbol slots, for :target, :indent, :xml and :encoding, matching the getSymbol
            // indices used in emit_from_report_data.
            this.initSymbols(4);
            // Three cache slots, all for the Builder constant, one per lookup in
            // emit_from_report_data.
            this.initConstants(3);
        }
        catch (Throwable thrown) {
            // Class.forName can throw the checked ClassNotFoundException; sneakyThrow rethrows it
            // unchanged without the constructor having to declare it.
            throw sneakyThrow(thrown);
        }
    }
    
    /**
     * Top-level body of the script: it loads the builder library first, so that Builder can be
     * resolved when emit_from_report_data later runs, then defines or reopens XmlEmitter and
     * returns what that class body returns.
     */
    @JRubyMethod(name = { "__file__" }, frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject __file__(final ThreadContext threadContext, final IRubyObject self, final Block block) {
        final Ruby runtime = threadContext.getRuntime();
        runtime.getNil();
        // Each setPosition records the current Ruby source position in the thread context so
        // backtraces and warnings point at the right place in xml_emitter.rb.
        setPosition(threadContext, 0);
        this.getCallSite(0).call(threadContext, self, self, runtime.newStringShared(getByteList(0)));
        setPosition(threadContext, 2);
        return class_0$RUBY$XmlEmitter(threadContext, self, Block.NULL_BLOCK);
    }
    
    /**
     * Body of class XmlEmitter: it resolves the namespace to define the class under, creates the
     * class or reopens an existing one with that name, and registers the four methods on it.
     */
    public IRubyObject class_0$RUBY$XmlEmitter(final ThreadContext context, final IRubyObject self, final Block block) {
        final Ruby runtime = context.getRuntime();
        final IRubyObject nil = runtime.getNil();
        final DynamicScope currentScope = context.getCurrentScope();
        currentScope.getValues();
        final RubyClass rubyClass = RuntimeHelpers.prepareClassNamespace(context, nil).defineOrGetClassUnder("XmlEmitter", null);
        context.preCompiledClass(rubyClass, new String[0]);
        final DynamicScope classScope = context.getCurrentScope();
        final IRubyObject[] values = classScope.getValues();
        // The class body's locals start as nil, which is what Ruby code sees for a local read
        // before assignment.
        Arrays.fill(values, 0, values.length, nil);
        try {
            setPosition(context, 3);
            // Each def binds a Ruby method name to the Java method named beside it, along with the
            // local variable names and the argument counts; the Java signatures must agree, here
            // exactly two required arguments for every method.
            RuntimeHelpers.def(context, rubyClass, this, "emit_from_report_data", "method__1$RUBY$emit_from_report_data", new String[] { "report_data", "file", "xml" }, 2, 2, 0, -1, CallConfiguration.FRAME_AND_SCOPE);
            setPosition(context, 12);
            // emit_item uses FRAME_ONLY because it keeps xml and item as Java parameters and
            // creates no blocks, so it needs no heap scope; the other three store their arguments
            // in a DynamicScope that their blocks read.
            RuntimeHelpers.def(context, rubyClass, this, "emit_item", "method__2$RUBY$emit_item", new String[] { "xml", "item" }, 2, 2, 0, -1, CallConfiguration.FRAME_ONLY);
            setPosition(context, 20);
            RuntimeHelpers.def(context, rubyClass, this, "emit_category", "method__3$RUBY$emit_category", new String[] { "xml", "category" }, 2, 2, 0, -1, CallConfiguration.FRAME_AND_SCOPE);
            setPosition(context, 31);
            return RuntimeHelpers.def(context, rubyClass, this, "emit_log", "method__4$RUBY$emit_log", new String[] { "xml", "log" }, 2, 2, 0, -1, CallConfiguration.FRAME_AND_SCOPE);
        }
        finally {
            // Runs even if a def raises, so the class frame pushed by preCompiledClass is always
            // popped.
            context.postCompiledClass();
        }
    }
    
    /**
     * Writes a whole report: stores report_data, file and xml in scope slots 0, 1 and 2, builds
     * the markup object, emits the declaration and each top-level item, and returns the XmlMarkup
     * object so a caller can keep writing to it.
     */
    @JRubyMethod(name = { "emit_from_report_data" }, frame = true, required = 2, optional = 0, rest = false)
    public IRubyObject method__1$RUBY$emit_from_report_data(final ThreadContext threadContext, final IRubyObject self, final IRubyObject reportData, final IRubyObject file, final Block block) {
        final Ruby runtime = threadContext.getRuntime();
        final IRubyObject nil = runtime.getNil();
        final DynamicScope currentScope = threadContext.getCurrentScope();
        final IRubyObject[] values = currentScope.getValues();
        // Clearing the slots first means xml reads as nil rather than a leftover value until it is
        // assigned below.
        Arrays.fill(values, 0, values.length, nil);
        currentScope.setValueZeroDepthZero(reportData);
        currentScope.setValueOneDepthZero(file);
        // If Builder is a module, XmlMarkup is read as a constant from it; otherwise XmlMarkup is
        // sent as a call to the Builder value, matching how Ruby resolves Builder::XmlMarkup.
        setPosition(threadContext, 4);
        // xml = Builder::XmlMarkup.new(:target => file, :indent => 2)
        currentScope.setValueTwoDepthZero(this.getCallSite(1).call(threadContext, self,
                RuntimeHelpers.checkIsModule(this.getConstant(threadContext, "Builder", 0)) instanceof RubyModule
                ? ((RubyModule)this.getConstant(threadContext, "Builder", 1)).fastGetConstantFrom("XmlMarkup")
                : this.getCallSite(2).call(threadContext, self, this.getConstant(threadContext, "Builder", 2)),
                RuntimeHelpers.constructHash(runtime, this.getSymbol(runtime, 0, "target"), currentScope.getValueOneDepthZeroOrNil(nil), this.getSymbol(runtime, 1, "indent"), RubyFixnum.two(runtime))));
        // instruct! with :xml and an encoding of UTF-8 writes the XML declaration, which has to
        // precede the first element, so it runs before the loop.
        setPosition(threadContext, 5);
        this.getCallSite(3).call(threadContext, self, currentScope.getValueTwoDepthZeroOrNil(nil), this.getSymbol(runtime, 2, "xml"), RuntimeHelpers.constructHash(runtime, this.getSymbol(runtime, 3, "encoding"), runtime.newStringShared(getByteList(1))));
        setPosition(threadContext, 6);
        // report_data only needs to respond to each; an empty collection leaves just the
        // declaration in the output.
        this.getCallSite(4).callIter(threadContext, self, currentScope.getValueZeroDepthZeroOrNil(nil), RuntimeHelpers.createBlock(threadContext, self, this.getBlock$0(threadContext)));
        setPosition(threadContext, 9);
        // Slot 2 still holds the XmlMarkup built above, which becomes the method's result.
        return currentScope.getValueTwoDepthZeroOrNil(nil);
    }
    
    /**
     * Body of the report_data.each block: passes the shared xml and one top-level entry to
     * emit_item, so despite the parameter name an entry without a name is still written as a log.
     */
    public IRubyObject block_0$RUBY$__block__(ThreadContext currentContext, IRubyObject self, IRubyObject category) {
        final Ruby runtime = currentContext.getRuntime();
        final IRubyObject nil = runtime.getNil();
        final DynamicScope currentScope = currentContext.getCurrentScope();
        while (true) {
            try {
                setPosition(currentContext, 7);
                // Slot 2 of the enclosing emit_from_report_data scope is xml, so this relies on
                // the slot order set in emit_from_report_data.
                return this.getCallSite(5).call(currentContext, self, self, currentScope.getNextCapturedScope().getValueTwoDepthZeroOrNil(nil), category);
            }
            catch (JumpException.RedoJump redoJump) {
                // a redo runs the block body again
            }
        }
    }
    
    /**
     * Creates the block body on first use with arity one and the single parameter name category,
     * then caches it in block$0 for later calls.
     */
    private BlockBody getBlock$0(final ThreadContext threadContext) {
        BlockBody block$0 = this.block$0;
        if (block$0 == null) {
            block$0 = RuntimeHelpers.createCompiledBlockBody(threadContext, this, "block_0$RUBY$__block__", 1, new String[] { "category" }, false, BlockBody.ARRAY, true);
            this.block$0 = block$0;
        }
        return block$0;
    }
    
    /**
     * Array-argument entry point: checks for exactly two arguments, raising ArgumentError
     * otherwise, and forwards to the fixed-arity version.
     */
    public IRubyObject method__1$RUBY$emit_from_report_data(final ThreadContext threadContext, final IRubyObject self, final IRubyObject[] args, final Block block) {
        Arity.checkArgumentCount(threadContext.getRuntime(), args, 2, 2);
        return this.method__1$RUBY$emit_from_report_data(threadContext, self, args[0], args[1], block);
    }
    
    /**
     * Dispatches one item: if item.name is nil or empty it is written by emit_log, otherwise by
     * emit_category, and the chosen method's return value is returned.
     */
    @JRubyMethod(name = { "emit_item" }, frame = true, required = 2, optional = 0, rest = false)
    public IRubyObject method__2$RUBY$emit_item(final ThreadContext threadContext, final IRubyObject self, final IRubyObject xml, final IRubyObject item, final Block block) {
        final Ruby runtime = threadContext.getRuntime();
        final IRubyObject nil = runtime.getNil();
        setPosition(threadContext, 13);
        // items without a name are logs, the others are categories
        IRubyObject nameMissing = this.getCallSite(6).call(threadContext, self, this.getCallSite(7).call(threadContext, self, item));
        // empty? is sent only when name is not nil, so a nil name never receives empty?; name is
        // called a second time here rather than reusing the first result.
        if (!nameMissing.isTrue()) {
            nameMissing = this.getCallSite(8).call(threadContext, self, this.getCallSite(9).call(threadContext, self, item));
        }
        IRubyObject result;
        // For example a name of '' gives nil? false and then empty? true, so the item goes to
        // emit_log; a name of 'Work' gives false twice and goes to emit_category.
        if (nameMissing.isTrue()) {
            setPosition(threadContext, 14);
            result = this.getCallSite(10).call(threadContext, self, self, xml, item);
        }
        else {
            setPosition(threadContext, 16);
            result = this.getCallSite(11).call(threadContext, self, self, xml, item);
        }
        return result;
    }
    
    /**
     * Array-argument entry point for emit_item, requiring exactly two arguments before forwarding.
     */
    public IRubyObject method__2$RUBY$emit_item(final ThreadContext threadContext, final IRubyObject self, final IRubyObject[] args, final Block block) {
        Arity.checkArgumentCount(threadContext.getRuntime(), args, 2, 2);
        return this.method__2$RUBY$emit_item(threadContext, self, args[0], args[1], block);
    }
    
    /**
     * Writes one category as a category element by sending category to xml with a block; xml and
     * category sit in scope slots 0 and 1 so the block and the block inside it can read them.
     */
    @JRubyMethod(name = { "emit_category" }, frame = true, required = 2, optional = 0, rest = false)
    public IRubyObject method__3$RUBY$emit_category(final ThreadContext threadContext, final IRubyObject self, final IRubyObject xml, final IRubyObject category, final Block block) {
        final Ruby runtime = threadContext.getRuntime();
        final IRubyObject nil = runtime.getNil();
        final DynamicScope currentScope = threadContext.getCurrentScope();
        final IRubyObject[] values = currentScope.getValues();
        Arrays.fill(values, 0, values.length, nil);
        currentScope.setValueZeroDepthZero(xml);
        currentScope.setValueOneDepthZero(category);
        setPosition(threadContext, 21);
        return this.getCallSite(12).callIter(threadContext, self, currentScope.getValueZeroDepthZeroOrNil(nil), RuntimeHelpers.createBlock(threadContext, self, this.getBlock$1(threadContext)));
    }
    
    /**
     * Contents of the category element, in order: a name element, a duration element, then one
     * entry for each child and sub category.
     */
    public IRubyObject block_1$RUBY$__block__(ThreadContext currentContext, IRubyObject self, IRubyObject arg) {
        final Ruby runtime = currentContext.getRuntime();
        final IRubyObject nil = runtime.getNil();
        final DynamicScope currentScope = currentContext.getCurrentScope();
        currentScope.getValues();
        while (true) {
            try {
                setPosition(currentContext, 22);
                this.getCallSite(13).call(currentContext, self, currentScope.getNextCapturedScope().getValueZeroDepthZeroOrNil(nil), this.getCallSite(14).call(currentContext, self, currentScope.getNextCapturedScope().getValueOneDepthZeroOrNil(nil)));
                setPosition(currentContext, 23);
                this.getCallSite(15).call(currentContext, self, currentScope.getNextCapturedScope().getValueZeroDepthZeroOrNil(nil), this.getCallSite(16).call(currentContext, self, currentScope.getNextCapturedScope().getValueOneDepthZeroOrNil(nil)));
                // The nil check below makes sure the + further down has an array on its right
                // side; the empty array is assigned on the category object itself and remains
                // there after emission.
                setPosition(currentContext, 24);
                // a category without sub categories gets an empty list
                if (this.getCallSite(17).call(currentContext, self, this.getCallSite(18).call(currentContext, self, currentScope.getNextCapturedScope().getValueOneDepthZeroOrNil(nil))).isTrue()) {
                    final IRubyObject category = currentScope.getNextCapturedScope().getValueOneDepthZeroOrNil(nil);
                    // A new empty array is created for each such category, so no two categories
                    // end up sharing one list.
                    RuntimeHelpers.doAttrAsgn(category, category != self ? this.getCallSite(19) : this.getCallSite(20), runtime.newArray(), currentContext, self);
                }
                setPosition(currentContext, 25);
                // children + sub_categories puts children first, so they are emitted before sub
                // categories, and every element goes through emit_item, recursing as deep as the
                // data goes; two children and one sub category give three emit_item calls in that
                // order.
                return this.getCallSite(21).callIter(currentContext, self, this.getCallSite(22).call(currentContext, self, this.getCallSite(23).call(currentContext, self, currentScope.getNextCapturedScope().getValueOneDepthZeroOrNil(nil)), this.getCallSite(24).call(currentContext, self, currentScope.getNextCapturedScope().getValueOneDepthZeroOrNil(nil))), RuntimeHelpers.createBlock(currentContext, self, this.getBlock$2(currentContext)));
            }
            catch (JumpException.RedoJump redoJump) {
                // a redo runs the block body again
            }
        }
    }
    
    /**
     * Two captured scopes up: the first is the category element block's scope, the second is
     * emit_category's, whose slot 0 holds xml.
     */
    public IRubyObject block_2$RUBY$__block__(ThreadContext currentContext, IRubyObject self, IRubyObject item) {
        final Ruby runtime = currentContext.getRuntime();
        final IRubyObject nil = runtime.getNil();
        final DynamicScope currentScope = currentContext.getCurrentScope();
        while (true) {
            try {
                setPosition(currentContext, 26);
                return this.getCallSite(25).call(currentContext, self, self, currentScope.getNextCapturedScope().getNextCapturedScope().getValueZeroDepthZeroOrNil(nil), item);
            }
            catch (JumpException.RedoJump redoJump) {
                // a redo runs the block body again
            }
        }
    }
    
    /**
     * Creates the per-item block body on first use with arity one and the parameter name item,
     * then caches it in block$2.
     */
    private BlockBody getBlock$2(final ThreadContext threadContext) {
        BlockBody block$2 = this.block$2;
        if (block$2 == null) {
            block$2 = RuntimeHelpers.createCompiledBlockBody(threadContext, this, "block_2$RUBY$__block__", 1, new String[] { "item" }, false, BlockBody.ARRAY, true);
            this.block$2 = block$2;
        }
        return block$2;
    }
    
    /**
     * The element block is created with arity -1 and ZERO_ARGS, so it takes whatever the element
     * call yields and ignores it, reading everything from the captured scope instead.
     */
    private BlockBody getBlock$1(final ThreadContext threadContext) {
        BlockBody block$1 = this.block$1;
        if (block$1 == null) {
            block$1 = RuntimeHelpers.createCompiledBlockBody(threadContext, this, "block_1$RUBY$__block__", -1, new String[0], false, BlockBody.ZERO_ARGS, false);
            this.block$1 = block$1;
        }
        return block$1;
    }
    
    /**
     * Array-argument entry point for emit_category, requiring exactly two arguments before
     * forwarding.
     */
    public IRubyObject method__3$RUBY$emit_category(final ThreadContext threadContext, final IRubyObject self, final IRubyObject[] args, final Block block) {
        Arity.checkArgumentCount(threadContext.getRuntime(), args, 2, 2);
        return this.method__3$RUBY$emit_category(threadContext, self, args[0], args[1], block);
    }
    
    /**
     * Writes one log as a log element; xml and log go into scope slots 0 and 1 for the block to
     * read.
     */
    @JRubyMethod(name = { "emit_log" }, frame = true, required = 2, optional = 0, rest = false)
    public IRubyObject method__4$RUBY$emit_log(final ThreadContext threadContext, final IRubyObject self, final IRubyObject xml, final IRubyObject log, final Block block) {
        final Ruby runtime = threadContext.getRuntime();
        final IRubyObject nil = runtime.getNil();
        final DynamicScope currentScope = threadContext.getCurrentScope();
        final IRubyObject[] values = currentScope.getValues();
        Arrays.fill(values, 0, values.length, nil);
        currentScope.setValueZeroDepthZero(xml);
        currentScope.setValueOneDepthZero(log);
        setPosition(threadContext, 32);
        return this.getCallSite(26).callIter(threadContext, self, currentScope.getValueZeroDepthZeroOrNil(nil), RuntimeHelpers.createBlock(threadContext, self, this.getBlock$3(threadContext)));
    }
    
    /**
     * Contents of the log element: category, date, duration, log and billable child elements in
     * that order, each holding the same-named attribute of the log, so an inner log element is
     * nested inside the outer one.
     */
    public IRubyObject block_3$RUBY$__block__(ThreadContext currentContext, IRubyObject self, IRubyObject arg) {
        final Ruby runtime = currentContext.getRuntime();
        final IRubyObject nil = runtime.getNil();
        final DynamicScope currentScope = currentContext.getCurrentScope();
        while (true) {
            try {
                setPosition(currentContext, 33);
                this.getCallSite(27).call(currentContext, self, currentScope.getNextCapturedScope().getValueZeroDepthZeroOrNil(nil), this.getCallSite(28).call(currentContext, self, currentScope.getNextCapturedScope().getValueOneDepthZeroOrNil(nil)));
                setPosition(currentContext, 34);
                this.getCallSite(29).call(currentContext, self, currentScope.getNextCapturedScope().getValueZeroDepthZeroOrNil(nil), this.getCallSite(30).call(currentContext, self, currentScope.getNextCapturedScope().getValueOneDepthZeroOrNil(nil)));
                setPosition(currentContext, 35);
                this.getCallSite(31).call(currentContext, self, currentScope.getNextCapturedScope().getValueZeroDepthZeroOrNil(nil), this.getCallSite(32).call(currentContext, self, currentScope.getNextCapturedScope().getValueOneDepthZeroOrNil(nil)));
                setPosition(currentContext, 36);
                this.getCallSite(33).call(currentContext, self, currentScope.getNextCapturedScope().getValueZeroDepthZeroOrNil(nil), this.getCallSite(34).call(currentContext, self, currentScope.getNextCapturedScope().getValueOneDepthZeroOrNil(nil)));
                setPosition(currentContext, 37);
                // The billable element's result becomes the block's return value and so the result
                // of the element call.
                return this.getCallSite(35).call(currentContext, self, currentScope.getNextCapturedScope().getValueZeroDepthZeroOrNil(nil), this.getCallSite(36).call(currentContext, self, currentScope.getNextCapturedScope().getValueOneDepthZeroOrNil(nil)));
            }
            catch (JumpException.RedoJump redoJump) {
                // a redo runs the block body again
            }
        }
    }
    
    /**
     * Creates the log element block body on first use, taking no declared parameters like the
     * category block, and caches it in block$3.
     */
    private BlockBody getBlock$3(final ThreadContext threadContext) {
        BlockBody block$3 = this.block$3;
        if (block$3 == null) {
            block$3 = RuntimeHelpers.createCompiledBlockBody(threadContext, this, "block_3$RUBY$__block__", -1, new String[0], false, BlockBody.ZERO_ARGS, true);
            this.block$3 = block$3;
        }
        return block$3;
    }
    
    /**
     * Array-argument entry point for emit_log, requiring exactly two arguments before forwarding.
     */
    public IRubyObject method__4$RUBY$emit_log(final ThreadContext threadContext, final IRubyObject self, final IRubyObject[] args, final Block block) {
        Arity.checkArgumentCount(threadContext.getRuntime(), args, 2, 2);
        return this.method__4$RUBY$emit_log(threadContext, self, args[0], args[1], block);
    }
    
    /**
     * Form of the class body taking an argument array, which must be empty.
     */
    public IRubyObject class_0$RUBY$XmlEmitter(final ThreadContext threadContext, final IRubyObject self, final IRubyObject[] args, final Block block) {
        Arity.checkArgumentCount(threadContext.getRuntime(), args, 0, 0);
        return this.class_0$RUBY$XmlEmitter(threadContext, self, block);
    }
    
    /**
     * Form of the top-level body taking an argument array, which must be empty; load goes through
     * this one.
     */
    public IRubyObject __file__(final ThreadContext threadContext, final IRubyObject self, final IRubyObject[] args, final Block block) {
        Arity.checkArgumentCount(threadContext.getRuntime(), args, 0, 0);
        return this.__file__(threadContext, self, block);
    }
    
    /**
     * Runs the script in a runtime: preLoad sets up the load context before the body, and postLoad
     * in finally undoes it even if require or the class body raises.
     */
    public IRubyObject load(final ThreadContext threadContext, final IRubyObject self, final IRubyObject[] args, final Block block) {
        try {
            RuntimeHelpers.preLoad(threadContext, new String[0]);
            return this.__file__(threadContext, self, args, block);
        }
        finally {
            RuntimeHelpers.postLoad(threadContext);
        }
    }
    
    /**
     * Command-line entry: builds a fresh runtime whose ARGV is the process arguments and loads the
     * script with the top-level self, which only defines XmlEmitter and writes no report.
     */
    public static void main(final String[] argv) {
        final xml_emitter script = new xml_emitter();
        final RubyInstanceConfig rubyInstanceConfig = new RubyInstanceConfig();
        rubyInstanceConfig.setArgv(argv);
        final Ruby runtime = Ruby.newInstance(rubyInstanceConfig);
        script.load(runtime.getCurrentContext(), runtime.getTopSelf(), IRubyObject.NULL_ARRAY, Block.NULL_BLOCK);
    }
    
    /**
     * Every position uses the same Ruby file name, so only the number differs between calls.
     */
    private static void setPosition(final ThreadContext threadContext, final int n) {
        threadContext.setFileAndLine("src/report/xml_emitter.rb", n);
    }
    
    /**
     * Index 0 is the library name for require and index 1 the encoding for instruct!; the table
     * holds no other entries.
     */
    private static final ByteList getByteList(final int n) {
        return xml_emitter.byteLists[n];
    }
    
    /**
     * The unchecked cast lets a checked Throwable leave code that does not declare it; the
     * RuntimeException return type only allows callers to write throw sneakyThrow(t).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable t) throws T {
        throw (T) t;
    }
    
    static {
        (byteLists = new ByteList[2])[0] = ByteList.create("builder");
        xml_emitter.byteLists[1] = ByteList.create("UTF-8");
    }
}
