/*
 * Defines, when loaded into a JRuby runtime, a Ruby class LicenseKeyView under the ApplicationView
 * superclass. The class includes Monkeybars::View::Positioning, names its Java class, maps three
 * view properties to model attributes and declares three signals whose handlers it defines. The
 * class body does this through cached call sites, then binds five Ruby methods to Java methods of
 * this object by name. load calls set_frame_icon, move_to_center and set_default_text.
 * update_license_contents copies the model's license key into license_key_text inside a block
 * whose body is compiled once and cached. Call-site, symbol and constant slots are positional and
 * must match the constructor's setup.
 */
package src.license_key;

import java.util.Arrays;

import org.jruby.Ruby;
import org.jruby.RubyArray;
import org.jruby.RubyClass;
import org.jruby.RubyInstanceConfig;
import org.jruby.RubyModule;
import org.jruby.RubyString;
import org.jruby.RubySymbol;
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

public class license_key_view extends AbstractScript {
    private final Class loadedClass;
    /**
     * Body of the block in update_license_contents, built by getDocumentBlock on first use and
     * reused afterwards.
     */
    private BlockBody documentBlockBody;
    /**
     * Slot 0 is the Java class name for set_java_class, slots 1 to 3 are the view property paths
     * for the three map calls, and slot 4 is the icon path for set_frame_icon.
     */
    private static final ByteList[] byteLists = new ByteList[5];
    
    static {
        byteLists[1] = ByteList.create("license_key_text.text");
        byteLists[3] = ByteList.create("status_label.text");
        byteLists[4] = ByteList.create("images/jb_clock_icon_16x16.png");
        byteLists[2] = ByteList.create("ok_button.enabled");
        byteLists[0] = ByteList.create("license_key.LicenseKey");
    }
    
    public license_key_view() {
        try {
            this.loadedClass = Class.forName("src.license_key.license_key_view");
            this.filename = "src/license_key/license_key_view.rb";
            // The nesting fills the array from index 21 down to 0. Functional sites 0 to 12 take
            // an implicit receiver and cover include, the View and Positioning lookups,
            // set_java_class, map, define_signal and set_frame_icon. Variable sites 13, 14, 17, 18
            // and 20 serve bare names such as move_to_center and license_key_text. Normal sites
            // 15, 16, 19 and 21 have explicit receivers, so every getCallSite index below depends
            // on this order.
            this.callSites = this.setFunctionalCallSite(this.setFunctionalCallSite(this.setFunctionalCallSite(this.setFunctionalCallSite(this.setFunctionalCallSite(this.setFunctionalCallSite(this.setFunctionalCallSite(this.setFunctionalCallSite(this.setFunctionalCallSite(this.setFunctionalCallSite(this.setFunctionalCallSite(this.setFunctionalCallSite(this.setFunctionalCallSite(this.setVariableCallSite(this.setVariableCallSite(this.setCallSite(this.setCallSite(this.setVariableCallSite(this.setVariableCallSite(this.setCallSite(this.setVariableCallSite(this.setCallSite(new CallSite[22], 21, "license_key"), 20, "text="), 19, "text="), 18, "license_key_text"), 17, "license_key_text"), 16, "document"), 15, "disable_handlers"), 14, "set_default_text"), 13, "move_to_center"), 12, "set_frame_icon"), 11, "define_signal"), 10, "define_signal"), 9, "define_signal"), 8, "map"), 7, "map"), 6, "map"), 5, "set_java_class"), 4, "View"), 3, "Positioning"), 2, "View"), 1, "View"), 0, "include");
            // Symbol slots 0 to 27 are used below; constant slot 0 caches ApplicationView and
            // slots 1 to 9 cache each separate read of Monkeybars.
            this.initSymbols(28);
            this.initConstants(10);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    
    @JRubyMethod(name = { "__file__" }, frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject __file__(final ThreadContext threadContext, final IRubyObject self, final Block block) {
        final Ruby runtime = threadContext.getRuntime();
        runtime.getNil();
        setPosition(threadContext, 2);
        // Runs the class body with no block, so a block given to the file is ignored.
        return this.class_0$RUBY$LicenseKeyView(threadContext, self, Block.NULL_BLOCK);
    }
    
    public IRubyObject class_0$RUBY$LicenseKeyView(final ThreadContext threadContext, final IRubyObject self, final Block block) {
        final Ruby runtime = threadContext.getRuntime();
        final IRubyObject nil = runtime.getNil();
        ((DynamicScope)threadContext.getCurrentScope()).getValues();
        // ApplicationView is resolved from constant slot 0 and prepared as the superclass before
        // defineOrGetClassUnder reopens or creates LicenseKeyView under it.
        final RubyClass rubyClass = RuntimeHelpers.prepareSuperClass(runtime, this.getConstant(threadContext, "ApplicationView", 0));
        final RubyModule rubyClass2 = RuntimeHelpers.prepareClassNamespace(threadContext, nil);
        final RubyClass rubyClass3;
        threadContext.preCompiledClass(rubyClass3 = rubyClass2.defineOrGetClassUnder("LicenseKeyView", rubyClass), new String[0]);
        // Resets the class body's local slots to nil before any statement runs.
        Arrays.fill(((DynamicScope)threadContext.getCurrentScope()).getValues(), nil);
        try {
            setPosition(threadContext, 3);
            // Evaluates include Monkeybars::View::Positioning one name at a time. If the left side
            // is a module, the next name is read as a constant with fastGetConstantFrom; otherwise
            // it is sent as a method call through the View or Positioning call site. The resulting
            // module is passed to include on the class.
            this.getCallSite(0).call(threadContext, rubyClass3, rubyClass3, RuntimeHelpers.checkIsModule(RuntimeHelpers.checkIsModule(this.getConstant(threadContext, "Monkeybars", 1)) instanceof RubyModule ? ((RubyModule)this.getConstant(threadContext, "Monkeybars", 2)).fastGetConstantFrom("View") : this.getCallSite(1).call(threadContext, rubyClass3, this.getConstant(threadContext, "Monkeybars", 3))) instanceof RubyModule ? ((RubyModule)(RuntimeHelpers.checkIsModule(this.getConstant(threadContext, "Monkeybars", 4)) instanceof RubyModule ? ((RubyModule)this.getConstant(threadContext, "Monkeybars", 5)).fastGetConstantFrom("View") : this.getCallSite(2).call(threadContext, rubyClass3, this.getConstant(threadContext, "Monkeybars", 6)))).fastGetConstantFrom("Positioning") : this.getCallSite(3).call(threadContext, rubyClass3, RuntimeHelpers.checkIsModule(this.getConstant(threadContext, "Monkeybars", 7)) instanceof RubyModule ? ((RubyModule)this.getConstant(threadContext, "Monkeybars", 8)).fastGetConstantFrom("View") : this.getCallSite(4).call(threadContext, rubyClass3, this.getConstant(threadContext, "Monkeybars", 9))));
            setPosition(threadContext, 5);
            // set_java_class receives the class name from byteLists[0].
            this.getCallSite(5).call(threadContext, rubyClass3, rubyClass3, runtime.newStringShared(getByteList(0)));
            setPosition(threadContext, 7);
            final CallSite callSite = this.getCallSite(6);
            final RubySymbol symbol = this.getSymbol(runtime, 0, "view");
            final RubyString share = runtime.newStringShared(getByteList(1));
            final RubySymbol symbol2 = this.getSymbol(runtime, 1, "model");
            final RubySymbol symbol3 = this.getSymbol(runtime, 2, "license_key");
            final RubySymbol symbol4 = this.getSymbol(runtime, 3, "using");
            threadContext.pollThreadEvents();
            // map gets view: "license_key_text.text", model: :license_key and using: [nil,
            // :default]. The two map calls below use the opposite pair [:default, nil], so this
            // mapping differs from them in where nil sits.
            callSite.call(threadContext, rubyClass3, rubyClass3, RuntimeHelpers.constructHash(runtime, symbol, share, symbol2, symbol3, symbol4, RubyArray.newArrayNoCopy(runtime, RuntimeHelpers.constructObjectArray(nil, this.getSymbol(runtime, 4, "default")))));
            setPosition(threadContext, 8);
            final CallSite callSite2 = this.getCallSite(7);
            final RubySymbol symbol5 = this.getSymbol(runtime, 5, "view");
            final RubyString share2 = runtime.newStringShared(getByteList(2));
            final RubySymbol symbol6 = this.getSymbol(runtime, 6, "model");
            final RubySymbol symbol7 = this.getSymbol(runtime, 7, "valid_license");
            final RubySymbol symbol8 = this.getSymbol(runtime, 8, "using");
            final RubySymbol symbol9 = this.getSymbol(runtime, 9, "default");
            threadContext.pollThreadEvents();
            // Maps ok_button.enabled to the model's valid_license.
            callSite2.call(threadContext, rubyClass3, rubyClass3, RuntimeHelpers.constructHash(runtime, symbol5, share2, symbol6, symbol7, symbol8, RubyArray.newArrayNoCopy(runtime, RuntimeHelpers.constructObjectArray(symbol9, nil))));
            setPosition(threadContext, 9);
            final CallSite callSite3 = this.getCallSite(8);
            final RubySymbol symbol10 = this.getSymbol(runtime, 10, "view");
            final RubyString share3 = runtime.newStringShared(getByteList(3));
            final RubySymbol symbol11 = this.getSymbol(runtime, 11, "model");
            final RubySymbol symbol12 = this.getSymbol(runtime, 12, "status");
            final RubySymbol symbol13 = this.getSymbol(runtime, 13, "using");
            final RubySymbol symbol14 = this.getSymbol(runtime, 14, "default");
            threadContext.pollThreadEvents();
            // Maps status_label.text to the model's status.
            callSite3.call(threadContext, rubyClass3, rubyClass3, RuntimeHelpers.constructHash(runtime, symbol10, share3, symbol11, symbol12, symbol13, RubyArray.newArrayNoCopy(runtime, RuntimeHelpers.constructObjectArray(symbol14, nil))));
            setPosition(threadContext, 11);
            // set_initial_license_key is routed to update_license_contents, while set_usage_text
            // and hand_cursor go to methods of the same name. All three handlers are defined below
            // with exactly two parameters, model and transfer.
            this.getCallSite(9).call(threadContext, rubyClass3, rubyClass3, RuntimeHelpers.constructHash(runtime, this.getSymbol(runtime, 15, "name"), this.getSymbol(runtime, 16, "set_initial_license_key"), this.getSymbol(runtime, 17, "handler"), this.getSymbol(runtime, 18, "update_license_contents")));
            setPosition(threadContext, 12);
            this.getCallSite(10).call(threadContext, rubyClass3, rubyClass3, RuntimeHelpers.constructHash(runtime, this.getSymbol(runtime, 19, "name"), this.getSymbol(runtime, 20, "set_usage_text"), this.getSymbol(runtime, 21, "handler"), this.getSymbol(runtime, 22, "set_usage_text")));
            setPosition(threadContext, 13);
            this.getCallSite(11).call(threadContext, rubyClass3, rubyClass3, RuntimeHelpers.constructHash(runtime, this.getSymbol(runtime, 23, "name"), this.getSymbol(runtime, 24, "hand_cursor"), this.getSymbol(runtime, 25, "handler"), this.getSymbol(runtime, 26, "hand_cursor")));
            setPosition(threadContext, 15);
            // load takes no arguments; FRAME_ONLY gives it a frame but no heap scope, since it
            // keeps no locals.
            RuntimeHelpers.def(threadContext, rubyClass3, this, "load", "method__1$RUBY$load", new String[0], 0, 0, 0, -1, CallConfiguration.FRAME_ONLY);
            setPosition(threadContext, 21);
            // FRAME_AND_SCOPE gives this method a heap scope holding model and transfer, which its
            // block reads through the captured scope; the 2, 2 pair means exactly two required
            // arguments.
            RuntimeHelpers.def(threadContext, rubyClass3, this, "update_license_contents", "method__2$RUBY$update_license_contents", RuntimeHelpers.constructStringArray("model", "transfer"), 2, 2, 0, -1, CallConfiguration.FRAME_AND_SCOPE);
            setPosition(threadContext, 28);
            RuntimeHelpers.def(threadContext, rubyClass3, this, "set_default_text", "method__3$RUBY$set_default_text", new String[0], 0, 0, 0, -1, CallConfiguration.FRAME_ONLY);
            setPosition(threadContext, 55);
            RuntimeHelpers.def(threadContext, rubyClass3, this, "hand_cursor", "method__4$RUBY$hand_cursor", RuntimeHelpers.constructStringArray("model", "transfer"), 2, 2, 0, -1, CallConfiguration.FRAME_ONLY);
            setPosition(threadContext, 61);
            // The value of this last def becomes the result of the class body and of load.
            return RuntimeHelpers.def(threadContext, rubyClass3, this, "set_usage_text", "method__5$RUBY$set_usage_text", RuntimeHelpers.constructStringArray("model", "transfer"), 2, 2, 0, -1, CallConfiguration.FRAME_ONLY);
        }
        finally {
            threadContext.postCompiledClass();
        }
    }
    
    /**
     * Calls set_frame_icon with the path from byteLists[4], then move_to_center and
     * set_default_text on self in that order, and returns the value of set_default_text.
     */
    @JRubyMethod(name = { "load" }, frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__1$RUBY$load(final ThreadContext threadContext, final IRubyObject self, final Block block) {
        final Ruby runtime = threadContext.getRuntime();
        runtime.getNil();
        setPosition(threadContext, 16);
        this.getCallSite(12).call(threadContext, self, self, runtime.newStringShared(getByteList(4)));
        setPosition(threadContext, 17);
        this.getCallSite(13).call(threadContext, self, self);
        setPosition(threadContext, 18);
        return this.getCallSite(14).call(threadContext, self, self);
    }
    
    public IRubyObject method__1$RUBY$load(final ThreadContext threadContext, final IRubyObject self, final IRubyObject[] array, final Block block) {
        Arity.checkArgumentCount(threadContext.getRuntime(), array, 0, 0);
        return this.method__1$RUBY$load(threadContext, self, block);
    }
    
    @JRubyMethod(name = { "update_license_contents" }, frame = true, required = 2, optional = 0, rest = false)
    public IRubyObject method__2$RUBY$update_license_contents(final ThreadContext threadContext, final IRubyObject self, final IRubyObject model, final IRubyObject transfer, final Block block) {
        final Ruby runtime = threadContext.getRuntime();
        final IRubyObject nil = runtime.getNil();
        final DynamicScope currentScope = threadContext.getCurrentScope();
        // Clears the scope, then puts model in slot 0 and transfer in slot 1. The block reads slot
        // 0, so that value must be model.
        Arrays.fill(currentScope.getValues(), nil);
        currentScope.setValueZeroDepthZero(model);
        currentScope.setValueOneDepthZero(transfer);
        setPosition(threadContext, 22);
        // Evaluates license_key_text.document, then calls disable_handlers through site 15 on that
        // document with :document and a block created from the cached body. The result of that
        // call is returned.
        return this.getCallSite(15).callIter(threadContext, self, this.getCallSite(16).call(threadContext, self, this.getCallSite(17).call(threadContext, self, self)), this.getSymbol(runtime, 27, "document"), RuntimeHelpers.createBlock(threadContext, self, this.getDocumentBlock(threadContext)));
    }
    
    /**
     * Performs license_key_text.text = model.license_key, reading model from slot 0 of the
     * enclosing captured scope, or nil if that slot is unset.
     */
    public IRubyObject block_0$RUBY$__block__(final ThreadContext threadContext, final IRubyObject self, final IRubyObject args) {
        final Ruby runtime = threadContext.getRuntime();
        final IRubyObject nil = runtime.getNil();
        final DynamicScope currentScope = threadContext.getCurrentScope();
        while (true) {
            try {
                setPosition(threadContext, 23);
                final IRubyObject receiver = this.getCallSite(18).call(threadContext, self, self);
                // When license_key_text evaluates to self, doAttrAsgn uses variable site 20, so
                // the assignment can reach a writer as Ruby allows for self; otherwise it uses
                // normal site 19.
                return RuntimeHelpers.doAttrAsgn(receiver, receiver != self ? this.getCallSite(19) : this.getCallSite(20), this.getCallSite(21).call(threadContext, self, currentScope.getNextCapturedScope().getValueZeroDepthZeroOrNil(nil)), threadContext, self);
            }
            catch (JumpException.RedoJump redoJump) {
                // redo restarts the block body
            }
        }
    }
    
    /**
     * Creates the compiled block body only while the cached field is null, so later calls reuse
     * the same object.
     */
    private BlockBody getDocumentBlock(final ThreadContext threadContext) {
        BlockBody documentBlock = this.documentBlockBody;
        if (documentBlock == null) {
            this.documentBlockBody = RuntimeHelpers.createCompiledBlockBody(threadContext, this, "block_0$RUBY$__block__", -1, new String[0], false, 0, true);
            documentBlock = this.documentBlockBody;
        }
        return documentBlock;
    }
    
    /**
     * Requires exactly two arguments and passes array[0] as model and array[1] as transfer.
     */
    public IRubyObject method__2$RUBY$update_license_contents(final ThreadContext threadContext, final IRubyObject self, final IRubyObject[] array, final Block block) {
        Arity.checkArgumentCount(threadContext.getRuntime(), array, 2, 2);
        return this.method__2$RUBY$update_license_contents(threadContext, self, array[0], array[1], block);
    }
    
    @JRubyMethod(name = { "set_default_text" }, frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__3$RUBY$set_default_text(final ThreadContext threadContext, final IRubyObject self, final Block block) {
        final Ruby runtime = threadContext.getRuntime();
        return runtime.getNil();
    }
    
    /**
     * Raises ArgumentError unless the array is empty.
     */
    public IRubyObject method__3$RUBY$set_default_text(final ThreadContext threadContext, final IRubyObject self, final IRubyObject[] array, final Block block) {
        Arity.checkArgumentCount(threadContext.getRuntime(), array, 0, 0);
        return this.method__3$RUBY$set_default_text(threadContext, self, block);
    }
    
    @JRubyMethod(name = { "hand_cursor" }, frame = true, required = 2, optional = 0, rest = false)
    public IRubyObject method__4$RUBY$hand_cursor(final ThreadContext threadContext, final IRubyObject self, final IRubyObject model, final IRubyObject transfer, final Block block) {
        final Ruby runtime = threadContext.getRuntime();
        final IRubyObject nil = runtime.getNil();
        IRubyObject modelArg = nil;
        IRubyObject transferArg = nil;
        modelArg = model;
        transferArg = transfer;
        return nil;
    }
    
    /**
     * Requires exactly two arguments and passes array[0] as model and array[1] as transfer.
     */
    public IRubyObject method__4$RUBY$hand_cursor(final ThreadContext threadContext, final IRubyObject self, final IRubyObject[] array, final Block block) {
        Arity.checkArgumentCount(threadContext.getRuntime(), array, 2, 2);
        return this.method__4$RUBY$hand_cursor(threadContext, self, array[0], array[1], block);
    }
    
    @JRubyMethod(name = { "set_usage_text" }, frame = true, required = 2, optional = 0, rest = false)
    public IRubyObject method__5$RUBY$set_usage_text(final ThreadContext threadContext, final IRubyObject self, final IRubyObject model, final IRubyObject transfer, final Block block) {
        final Ruby runtime = threadContext.getRuntime();
        final IRubyObject nil = runtime.getNil();
        IRubyObject modelArg = nil;
        IRubyObject transferArg = nil;
        modelArg = model;
        transferArg = transfer;
        return nil;
    }
    
    /**
     * Requires exactly two arguments and passes array[0] as model and array[1] as transfer.
     */
    public IRubyObject method__5$RUBY$set_usage_text(final ThreadContext threadContext, final IRubyObject self, final IRubyObject[] array, final Block block) {
        Arity.checkArgumentCount(threadContext.getRuntime(), array, 2, 2);
        return this.method__5$RUBY$set_usage_text(threadContext, self, array[0], array[1], block);
    }
    
    public IRubyObject class_0$RUBY$LicenseKeyView(final ThreadContext threadContext, final IRubyObject self, final IRubyObject[] array, final Block block) {
        Arity.checkArgumentCount(threadContext.getRuntime(), array, 0, 0);
        return this.class_0$RUBY$LicenseKeyView(threadContext, self, block);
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
     * Builds a new runtime with the arguments as ARGV and loads the script at top-level self with
     * no arguments or block.
     */
    public static void main(final String[] argv) {
        final license_key_view license_key_viewImpl = new license_key_view();
        final RubyInstanceConfig rubyInstanceConfig = new RubyInstanceConfig();
        rubyInstanceConfig.setArgv(argv);
        final Ruby instance = Ruby.newInstance(rubyInstanceConfig);
        final ThreadContext currentContext = instance.getCurrentContext();
        final IRubyObject topSelf = instance.getTopSelf();
        final IRubyObject[] null_ARRAY = IRubyObject.NULL_ARRAY;
        final Block null_BLOCK = Block.NULL_BLOCK;
        license_key_viewImpl.load(currentContext, topSelf, null_ARRAY, null_BLOCK);
    }
    
    /**
     * Records this Ruby file name and position in the thread context for backtraces.
     */
    private static void setPosition(final ThreadContext threadContext, final int n) {
        threadContext.setFileAndLine("src/license_key/license_key_view.rb", n);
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
