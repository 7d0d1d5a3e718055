/*
 * Defines, when the script is loaded, a Ruby class ReportEditorRowController under
 * ApplicationController and binds five Ruby methods to Java methods of this script. Control enters
 * through main or load, which run __file__; that runs the class body, which calls set_model and
 * set_view with the two stored names and then registers load, add_label_mouse_released,
 * delete_label_mouse_released, update_component_visibility and filter_model. Every Ruby call goes
 * through the callSites array built in the constructor, where slot i holds the method name given
 * with index i. The load method stores @parent and @filter, and the mouse and visibility handlers
 * read @parent later, so load is expected to run first on each instance.
 */
package src.report_editor_row;

import java.util.Arrays;

import org.jruby.Ruby;
import org.jruby.RubyBoolean;
import org.jruby.RubyClass;
import org.jruby.RubyFixnum;
import org.jruby.RubyInstanceConfig;
import org.jruby.RubySymbol;
import org.jruby.anno.JRubyMethod;
import org.jruby.ast.executable.AbstractScript;
import org.jruby.internal.runtime.methods.CallConfiguration;
import org.jruby.javasupport.util.RuntimeHelpers;
import org.jruby.runtime.Arity;
import org.jruby.runtime.Block;
import org.jruby.runtime.CallSite;
import org.jruby.runtime.ThreadContext;
import org.jruby.runtime.builtin.IRubyObject;
import org.jruby.util.ByteList;

public class report_editor_row_controller extends AbstractScript {
    /**
     * Class object of this script, looked up by its own name in the constructor.
     */
    private final Class scriptClass;
    /**
     * Names passed as strings to set_model and set_view in the class body, filled by the static
     * initializer.
     */
    private static final ByteList[] byteLists;
    
    public report_editor_row_controller() {
        try {
            scriptClass = Class.forName("src.report_editor_row.report_editor_row_controller");
            filename = "src/report_editor_row/report_editor_row_controller.rb";
            // Each setter stores one named site at the given index and returns the array, so the
            // nesting fills all 33 slots; a getCallSite(n) call below dispatches the method name
            // paired with n here, for example getCallSite(2) is nil? and getCallSite(30) is
            // signal.
            callSites = setFunctionalCallSite(setFunctionalCallSite(setCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setVariableCallSite(setCallSite(setVariableCallSite(setVariableCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setCallSite(setVariableCallSite(setCallSite(setVariableCallSite(setVariableCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setCallSite(setVariableCallSite(setCallSite(setVariableCallSite(setFunctionalCallSite(setVariableCallSite(setVariableCallSite(new CallSite[33],
                    32, "view_model"), 31, "clear_view_state"), 30, "signal"), 29, "[]="), 28, "[]="), 27, "transfer"),
                    26, "filter_controllers"), 25, "last"), 24, "=="), 23, "[]="), 22, "[]="), 21, "transfer"), 20,
                    "[]="), 19, "[]="), 18, "transfer"), 17, "filter_controllers"), 16, "size"), 15, "=="), 14, "[]="),
                    13, "[]="), 12, "transfer"), 11, "[]="), 10, "[]="), 9, "transfer"), 8,
                    "update_nested_controller_visibility"), 7, "remove_row"), 6, "update_nested_controller_visibility"),
                    5, "add_new_row"), 4, "model"), 3, "from_filter"), 2, "nil?"), 1, "set_view"), 0, "set_model");
            // Six symbol slots back the getSymbol indices 0 to 5, and one constant slot backs the
            // ApplicationController lookup.
            this.initSymbols(6);
            this.initConstants(1);
            
        } catch(Throwable e) {
            // Any failure, checked or not, leaves the constructor as thrown, since rethrow casts
            // it without wrapping.
            throw rethrow(e);
        }
    }
    
    @JRubyMethod(name = "__file__", frame = true, required = 0, optional = 0, rest = false)
    public org.jruby.runtime.builtin.IRubyObject __file__(org.jruby.runtime.ThreadContext context, org.jruby.runtime.builtin.IRubyObject self, org.jruby.runtime.Block block) {
        // Records the Ruby source position used for backtraces while the class body runs.
        setPosition(context, 0);
        return class_0$RUBY$ReportEditorRowController(context, self, org.jruby.runtime.Block.NULL_BLOCK);
    }
    
    public org.jruby.runtime.builtin.IRubyObject class_0$RUBY$ReportEditorRowController(org.jruby.runtime.ThreadContext context, org.jruby.runtime.builtin.IRubyObject self, org.jruby.runtime.Block block) {
        org.jruby.Ruby runtime = context.getRuntime();
        org.jruby.runtime.builtin.IRubyObject nil = runtime.getNil();
        // Resolves ApplicationController through constant slot 0; if it is undefined or not a
        // class, Ruby raises here and no class is defined.
        RubyClass superclass = RuntimeHelpers.prepareSuperClass(runtime, getConstant(context, "ApplicationController", 0));
        org.jruby.RubyModule cpath = RuntimeHelpers.prepareClassNamespace(context, nil);
        // Reopens an existing ReportEditorRowController under this namespace instead of creating a
        // second one.
        org.jruby.RubyClass clazz = cpath.defineOrGetClassUnder("ReportEditorRowController", superclass);
        // Pushes the class scope; the finally block pops it with postCompiledClass even when a
        // call in the body raises.
        context.preCompiledClass(clazz, new String[0]);
        
        // the class body runs in a fresh scope, so clear its variables
        Arrays.fill(context.getCurrentScope().getValues(), nil);
        try {
            setPosition(context, 1);
            // Calls set_model on the class itself with a new string from byteLists[0]; set_view
            // follows with byteLists[1].
            getCallSite(0).call(context, clazz, clazz, runtime.newStringShared(getByteList(0)));
            
            setPosition(context, 2);
            getCallSite(1).call(context, clazz, clazz, runtime.newStringShared(getByteList(1)));
            
            setPosition(context, 4);
            // Registers load with parameters parent and filter: exactly two required, none
            // optional and no rest argument.
            RuntimeHelpers.def(context, clazz, this, "load", "method__1$RUBY$load", RuntimeHelpers.constructStringArray("parent", "filter"), 2, 2, 0, -1, CallConfiguration.FRAME_ONLY);
            
            setPosition(context, 11);
            RuntimeHelpers.def(context, clazz, this, "add_label_mouse_released", "method__2$RUBY$add_label_mouse_released", new String[0], 0, 0, 0, -1, CallConfiguration.FRAME_ONLY);
            
            setPosition(context, 16);
            RuntimeHelpers.def(context, clazz, this, "delete_label_mouse_released", "method__3$RUBY$delete_label_mouse_released", new String[0], 0, 0, 0, -1, CallConfiguration.FRAME_ONLY);
            
            setPosition(context, 21);
            RuntimeHelpers.def(context, clazz, this, "update_component_visibility", "method__4$RUBY$update_component_visibility", new String[0], 0, 0, 0, -1, CallConfiguration.FRAME_ONLY);
            
            setPosition(context, 34);
            // The class body's value, and so the value of loading the script, is whatever defining
            // filter_model returns.
            return RuntimeHelpers.def(context, clazz, this, "filter_model", "method__5$RUBY$filter_model", new String[0], 0, 0, 0, -1, CallConfiguration.FRAME_ONLY);
        } finally {
            context.postCompiledClass();
        }
    }
    
    public org.jruby.runtime.builtin.IRubyObject class_0$RUBY$ReportEditorRowController(org.jruby.runtime.ThreadContext context, org.jruby.runtime.builtin.IRubyObject self, org.jruby.runtime.builtin.IRubyObject[] args, org.jruby.runtime.Block block) {
        // Raises a Ruby ArgumentError for any non-empty argument array before running the class
        // body.
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return class_0$RUBY$ReportEditorRowController(context, self, block);
    }
    
    public org.jruby.runtime.builtin.IRubyObject __file__(org.jruby.runtime.ThreadContext context, org.jruby.runtime.builtin.IRubyObject self, org.jruby.runtime.builtin.IRubyObject[] args, org.jruby.runtime.Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return __file__(context, self, block);
    }
    
    /**
     * Stores parent and filter as instance variables, then, when filter is not nil, calls
     * model.from_filter(filter). With a nil filter both variables are still set, the model is not
     * touched and nil is returned.
     */
    @JRubyMethod(name = "load", frame = true, required = 2, optional = 0, rest = false)
    public org.jruby.runtime.builtin.IRubyObject method__1$RUBY$load(org.jruby.runtime.ThreadContext context, org.jruby.runtime.builtin.IRubyObject self, org.jruby.runtime.builtin.IRubyObject parent, org.jruby.runtime.builtin.IRubyObject filter, org.jruby.runtime.Block block) {
        org.jruby.Ruby runtime = context.getRuntime();
        org.jruby.runtime.builtin.IRubyObject nil = runtime.getNil();
        
        setPosition(context, 5);
        RuntimeHelpers.setInstanceVariable(parent, self, "@parent");
        
        setPosition(context, 6);
        RuntimeHelpers.setInstanceVariable(filter, self, "@filter");
        
        setPosition(context, 8);
        // nil? is sent to filter itself, while from_filter is sent to the result of calling model
        // on self, with filter as its only argument.
        return getCallSite(2).call(context, self, filter).isTrue() ? nil : getCallSite(3).call(context, self, getCallSite(4).call(context, self, self), filter);
    }
    
    public org.jruby.runtime.builtin.IRubyObject method__1$RUBY$load(org.jruby.runtime.ThreadContext context, org.jruby.runtime.builtin.IRubyObject self, org.jruby.runtime.builtin.IRubyObject[] args, org.jruby.runtime.Block block) {
        // A call with one argument or three raises ArgumentError; with two, args[0] becomes parent
        // and args[1] filter.
        Arity.checkArgumentCount(context.getRuntime(), args, 2, 2);
        return method__1$RUBY$load(context, self, args[0], args[1], block);
    }
    
    @JRubyMethod(name = "add_label_mouse_released", frame = true, required = 0, optional = 0, rest = false)
    public org.jruby.runtime.builtin.IRubyObject method__2$RUBY$add_label_mouse_released(org.jruby.runtime.ThreadContext context, org.jruby.runtime.builtin.IRubyObject self, org.jruby.runtime.Block block) {
        org.jruby.Ruby runtime = context.getRuntime();
        
        setPosition(context, 12);
        getCallSite(5).call(context, self, RuntimeHelpers.getInstanceVariable(self, runtime, "@parent"));
        
        setPosition(context, 13);
        return getCallSite(6).call(context, self, RuntimeHelpers.getInstanceVariable(self, runtime, "@parent"));
    }
    
    public org.jruby.runtime.builtin.IRubyObject method__2$RUBY$add_label_mouse_released(org.jruby.runtime.ThreadContext context, org.jruby.runtime.builtin.IRubyObject self, org.jruby.runtime.builtin.IRubyObject[] args, org.jruby.runtime.Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return method__2$RUBY$add_label_mouse_released(context, self, block);
    }
    
    @JRubyMethod(name = "delete_label_mouse_released", frame = true, required = 0, optional = 0, rest = false)
    public org.jruby.runtime.builtin.IRubyObject method__3$RUBY$delete_label_mouse_released(org.jruby.runtime.ThreadContext context, org.jruby.runtime.builtin.IRubyObject self, org.jruby.runtime.Block block) {
        org.jruby.Ruby runtime = context.getRuntime();
        
        setPosition(context, 17);
        getCallSite(7).call(context, self, RuntimeHelpers.getInstanceVariable(self, runtime, "@parent"), self);
        
        setPosition(context, 18);
        return getCallSite(8).call(context, self, RuntimeHelpers.getInstanceVariable(self, runtime, "@parent"));
    }
    
    public org.jruby.runtime.builtin.IRubyObject method__3$RUBY$delete_label_mouse_released(org.jruby.runtime.ThreadContext context, org.jruby.runtime.builtin.IRubyObject self, org.jruby.runtime.builtin.IRubyObject[] args, org.jruby.runtime.Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return method__3$RUBY$delete_label_mouse_released(context, self, block);
    }
    
    @JRubyMethod(name = "update_component_visibility", frame = true, required = 0, optional = 0, rest = false)
    public org.jruby.runtime.builtin.IRubyObject method__4$RUBY$update_component_visibility(org.jruby.runtime.ThreadContext context, org.jruby.runtime.builtin.IRubyObject self, org.jruby.runtime.Block block) {
        org.jruby.Ruby runtime = context.getRuntime();
        
        setPosition(context, 22);
        IRubyObject transfer = getCallSite(9).call(context, self, self);
        // Uses one of two []= sites depending on whether transfer returned this very object.
        CallSite site = transfer != self ? getCallSite(10) : getCallSite(11);
        RubySymbol key = getSymbol(runtime, 0, "delete");
        RubyBoolean value = runtime.getTrue();
        // Pending thread events are delivered after transfer is looked up and before the hash is
        // written, so an interrupt can land between the lookup and the store.
        context.pollThreadEvents();
        // Performs transfer[:delete] = true on the chosen site.
        RuntimeHelpers.doAttrAsgn(transfer, site, key, value, context, self);
        
        setPosition(context, 23);
        IRubyObject transfer1 = getCallSite(12).call(context, self, self);
        CallSite site1 = transfer1 != self ? getCallSite(13) : getCallSite(14);
        RubySymbol key1 = getSymbol(runtime, 1, "add");
        RubyBoolean value1 = runtime.getFalse();
        context.pollThreadEvents();
        RuntimeHelpers.doAttrAsgn(transfer1, site1, key1, value1, context, self);
        
        setPosition(context, 25);
        // Tests @parent.filter_controllers.size == 1, comparing against a Ruby Fixnum one.
        if (getCallSite(15).call(context, self, getCallSite(16).call(context, self, getCallSite(17).call(context, self, RuntimeHelpers.getInstanceVariable(self, runtime, "@parent"))), RubyFixnum.one(runtime)).isTrue()) {
            setPosition(context, 26);
            // transfer is called again here rather than reusing the first result, so each store
            // goes to whatever transfer returns at that moment.
            IRubyObject transfer2 = getCallSite(18).call(context, self, self);
            CallSite site2 = transfer2 != self ? getCallSite(19) : getCallSite(20);
            RubySymbol key2 = getSymbol(runtime, 2, "delete");
            RubyBoolean value2 = runtime.getFalse();
            context.pollThreadEvents();
            RuntimeHelpers.doAttrAsgn(transfer2, site2, key2, value2, context, self);
            
            setPosition(context, 27);
            IRubyObject transfer3 = getCallSite(21).call(context, self, self);
            CallSite site3 = transfer3 != self ? getCallSite(22) : getCallSite(23);
            RubySymbol key3 = getSymbol(runtime, 3, "add");
            RubyBoolean value3 = runtime.getTrue();
            context.pollThreadEvents();
            RuntimeHelpers.doAttrAsgn(transfer3, site3, key3, value3, context, self);
        } else {
            // Reached only when the count is not one, including zero; compares
            // filter_controllers.last with this controller using ==.
            if (getCallSite(24).call(context, self, getCallSite(25).call(context, self, getCallSite(26).call(context, self, RuntimeHelpers.getInstanceVariable(self, runtime, "@parent"))), self).isTrue()) {
                setPosition(context, 29);
                IRubyObject transfer2 = getCallSite(27).call(context, self, self);
                CallSite site2 = transfer2 != self ? getCallSite(28) : getCallSite(29);
                RubySymbol key2 = getSymbol(runtime, 4, "add");
                RubyBoolean value2 = runtime.getTrue();
                context.pollThreadEvents();
                RuntimeHelpers.doAttrAsgn(transfer2, site2, key2, value2, context, self);
            }
        }
        
        setPosition(context, 31);
        // signal is sent to self with the method's own name as a symbol, and its result becomes
        // the return value.
        return getCallSite(30).call(context, self, self, getSymbol(runtime, 5, "update_component_visibility"));
    }
    
    public org.jruby.runtime.builtin.IRubyObject method__4$RUBY$update_component_visibility(org.jruby.runtime.ThreadContext context, org.jruby.runtime.builtin.IRubyObject self, org.jruby.runtime.builtin.IRubyObject[] args, org.jruby.runtime.Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return method__4$RUBY$update_component_visibility(context, self, block);
    }
    
    /**
     * Calls clear_view_state on self and then returns view_model, so the view state is cleared
     * before the model is read.
     */
    @JRubyMethod(name = "filter_model", frame = true, required = 0, optional = 0, rest = false)
    public org.jruby.runtime.builtin.IRubyObject method__5$RUBY$filter_model(org.jruby.runtime.ThreadContext context, org.jruby.runtime.builtin.IRubyObject self, org.jruby.runtime.Block block) {
        setPosition(context, 35);
        getCallSite(31).call(context, self, self);
        
        setPosition(context, 36);
        return getCallSite(32).call(context, self, self);
    }
    
    public org.jruby.runtime.builtin.IRubyObject method__5$RUBY$filter_model(org.jruby.runtime.ThreadContext context, org.jruby.runtime.builtin.IRubyObject self, org.jruby.runtime.builtin.IRubyObject[] args, org.jruby.runtime.Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return method__5$RUBY$filter_model(context, self, block);
    }
    
    public org.jruby.runtime.builtin.IRubyObject load(org.jruby.runtime.ThreadContext context, org.jruby.runtime.builtin.IRubyObject self, org.jruby.runtime.builtin.IRubyObject[] args, org.jruby.runtime.Block block) {
        try {
            // The finally block runs postLoad even if the class body raises, so the load setup is
            // always undone.
            RuntimeHelpers.preLoad(context, new String[0]);
            return __file__(context, self, args, block);
        } finally {
            RuntimeHelpers.postLoad(context);
        }
    }
    
    public static void main(String[] args) {
        // Runs the script standalone: a new runtime gets the command-line arguments as ARGV and
        // the class is defined on its top-level object.
        report_editor_row_controller script = new report_editor_row_controller();
        RubyInstanceConfig config = new RubyInstanceConfig();
        config.setArgv(args);
        Ruby ruby = Ruby.newInstance(config);
        script.load(ruby.getCurrentContext(), ruby.getTopSelf(), IRubyObject.NULL_ARRAY, Block.NULL_BLOCK);
    }
    
    private static void setPosition(ThreadContext context, int line){
        // Every position records the same Ruby source file; only the line changes.
        context.setFileAndLine("src/report_editor_row/report_editor_row_controller.rb", line);
    }
    
    static {
        // Index 0 names the model and index 1 the view, matching getByteList(0) in the set_model
        // call and getByteList(1) in the set_view call.
        byteLists = new ByteList[] {ByteList.create("ReportEditorRowModel"), ByteList.create("ReportEditorRowView")};
    }
    
    private static final org.jruby.util.ByteList getByteList(final int index) {
        // An index outside 0 or 1 throws ArrayIndexOutOfBoundsException.
        return byteLists[index];
    }
    
    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original throwable propagates unchanged; the
        // RuntimeException return type lets callers write throw rethrow(e).
        throw (T) thrown;
    }
    
}
