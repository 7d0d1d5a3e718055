/*
 * Defines the Ruby class CategoryEditorView, a subclass of whatever the ApplicationView constant
 * names, inside a JRuby runtime, and backs its five Ruby methods with Java methods on this script
 * object. Running the script goes load, then __file__, then the class body. The class body binds a
 * Java class, maps view fields to model attributes, declares signals and registers the methods by
 * Java method name. Every Ruby call, symbol and constant lookup goes through fixed indexes into
 * tables sized in the constructor. populate_category_list shares its arguments with a block
 * through a dynamic scope.
 */
package src.category_editor;

import java.util.Arrays;

import org.jruby.Ruby;
import org.jruby.RubyArray;
import org.jruby.RubyBoolean;
import org.jruby.RubyClass;
import org.jruby.RubyFixnum;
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

public class category_editor_view extends AbstractScript {
    /**
     * Set once in the constructor by looking up this class by its own name; a failed lookup leaves
     * through rethrow instead of a checked exception.
     */
    private final Class $class;
    /**
     * Cached block body for populate_category_list's block. It is null until
     * getPopulateListBlockBody first builds it, and that same instance is reused on later calls.
     */
    private BlockBody populateListBlockBody;

    /**
     * Top-level body of the script. It records position 0 and evaluates the class body with
     * Block.NULL_BLOCK, so any block passed in here is not forwarded.
     */
    @JRubyMethod(name = "__file__", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject __file__(ThreadContext context, IRubyObject self, Block block) {
        setPosition(context, 0);
        return class_0$RUBY$CategoryEditorView(context, self, Block.NULL_BLOCK);
    }

    /**
     * Evaluates the class body once per load. It opens or reopens the class, runs its declarations
     * in source order and then defines its methods. The value it returns is the result of the last
     * def. Moving a mapping or signal after the defs, or between each other, changes the order in
     * which the superclass's class-level methods receive them.
     */
    public IRubyObject class_0$RUBY$CategoryEditorView(ThreadContext context, IRubyObject self, Block block) {
        Ruby runtime = context.getRuntime();
        IRubyObject nil = runtime.getNil();
        // The superclass comes from constant cache slot 0 (ApplicationView), resolved at the
        // moment the class body runs, so that constant must already be defined by then.
        RubyClass superClass = RuntimeHelpers.prepareSuperClass(runtime, getConstant(context, "ApplicationView", 0));
        // defineOrGetClassUnder returns an existing CategoryEditorView if one is already defined
        // in the namespace. A second load therefore reopens the same class and runs the
        // declarations against it again, rather than creating a new class.
        RubyClass viewClass = RuntimeHelpers.prepareClassNamespace(context, nil)
                .defineOrGetClassUnder("CategoryEditorView", superClass);
        // Pushes the class as the current frame and scope with no local names. postCompiledClass
        // in the finally block pops it, so the two calls stay paired even when a declaration
        // raises.
        context.preCompiledClass(viewClass, new String[0]);
        DynamicScope classScope = context.getCurrentScope();
        // Starts every slot of the class scope as nil, so no Java null can leak out as a Ruby
        // value.
        Arrays.fill(classScope.getValues(), nil);
        try {
            setPosition(context, 1);
            // set_java_class receives the string "category_editor.CategoryEditor" from byte list
            // 0, called with the class itself as receiver.
            getCallSite(0).call(context, viewClass, viewClass, runtime.newStringShared(getByteList(0)));
            setPosition(context, 3);
            // First mapping: map(view: "category_list.selected_value", transfer: :selected_value,
            // using: [nil, :default]). The using array puts nil first and :default second, because
            // constructObjectArray keeps argument order.
            CallSite mapCall = getCallSite(1);
            RubySymbol viewKey = getSymbol(runtime, 0, "view");
            RubyString viewName = runtime.newStringShared(getByteList(1));
            RubySymbol transferKey = getSymbol(runtime, 1, "transfer");
            RubySymbol transferName = getSymbol(runtime, 2, "selected_value");
            RubySymbol usingKey = getSymbol(runtime, 3, "using");
            // Gives the runtime a chance to handle pending thread events, such as a raise or kill
            // from another Ruby thread, before the call.
            context.pollThreadEvents();
            mapCall.call(context, viewClass, viewClass,
                    RuntimeHelpers.constructHash(runtime, viewKey, viewName, transferKey, transferName, usingKey,
                    RubyArray.newArrayNoCopy(runtime,
                    RuntimeHelpers.constructObjectArray(nil, getSymbol(runtime, 4, "default")))));
            setPosition(context, 4);
            // Maps "selected_category_id.text" to the model's selected_category_primary_id, with
            // using: [:to_string, :to_integer]. This is the only mapping here that gives two
            // converters.
            getCallSite(2).call(context, viewClass, viewClass,
                    RuntimeHelpers.constructHash(runtime, getSymbol(runtime, 5, "view"),
                    runtime.newStringShared(getByteList(2)), getSymbol(runtime, 6, "model"),
                    getSymbol(runtime, 7, "selected_category_primary_id"), getSymbol(runtime, 8, "using"),
                    RubyArray.newArrayNoCopy(runtime,
                    RuntimeHelpers.constructObjectArray(getSymbol(runtime, 9, "to_string"),
                    getSymbol(runtime, 10, "to_integer")))));
            setPosition(context, 5);
            // Maps "billable.selected" to selected_category_billable_status. It passes no transfer
            // or using key, so only view and model reach map.
            getCallSite(3).call(context, viewClass, viewClass,
                    RuntimeHelpers.constructHash(runtime, getSymbol(runtime, 11, "view"),
                    runtime.newStringShared(getByteList(3)), getSymbol(runtime, 12, "model"),
                    getSymbol(runtime, 13, "selected_category_billable_status")));
            setPosition(context, 6);
            // Maps "active.selected" to selected_category_active_status, in the same two-key form
            // as the billable mapping above.
            getCallSite(4).call(context, viewClass, viewClass,
                    RuntimeHelpers.constructHash(runtime, getSymbol(runtime, 14, "view"),
                    runtime.newStringShared(getByteList(4)), getSymbol(runtime, 15, "model"),
                    getSymbol(runtime, 16, "selected_category_active_status")));
            setPosition(context, 7);
            // Maps "selected_category_text_field.text" to selected_category_name.
            // populate_category_list's block later reads this same model attribute to pick the
            // list row.
            getCallSite(5).call(context, viewClass, viewClass,
                    RuntimeHelpers.constructHash(runtime, getSymbol(runtime, 17, "view"),
                    runtime.newStringShared(getByteList(5)), getSymbol(runtime, 18, "model"),
                    getSymbol(runtime, 19, "selected_category_name")));
            setPosition(context, 9);
            CallSite rawMappingCall = getCallSite(6);
            RubySymbol populateSymbol = getSymbol(runtime, 20, "populate_category_list");
            context.pollThreadEvents();
            // raw_mapping receives :populate_category_list and nil as its two arguments. The same
            // symbol is also a signal name and a method name defined below.
            rawMappingCall.call(context, viewClass, viewClass, populateSymbol, nil);
            setPosition(context, 11);
            // Each define_signal call pairs a signal name with a handler symbol. The handler names
            // match the methods defined below, except show_category_deletion_prompt, whose handler
            // is category_deletion_prompt; that handler is not defined in this class body.
            getCallSite(7).call(context, viewClass, viewClass,
                    RuntimeHelpers.constructHash(runtime, getSymbol(runtime, 21, "name"),
                    getSymbol(runtime, 22, "update_attribute_status"), getSymbol(runtime, 23, "handler"),
                    getSymbol(runtime, 24, "update_attribute_status")));
            setPosition(context, 12);
            getCallSite(8).call(context, viewClass, viewClass,
                    RuntimeHelpers.constructHash(runtime, getSymbol(runtime, 25, "name"),
                    getSymbol(runtime, 26, "show_category_deletion_prompt"), getSymbol(runtime, 27, "handler"),
                    getSymbol(runtime, 28, "category_deletion_prompt")));
            setPosition(context, 13);
            getCallSite(9).call(context, viewClass, viewClass,
                    RuntimeHelpers.constructHash(runtime, getSymbol(runtime, 29, "name"),
                    getSymbol(runtime, 30, "populate_category_list"), getSymbol(runtime, 31, "handler"),
                    getSymbol(runtime, 32, "populate_category_list")));
            setPosition(context, 14);
            getCallSite(10).call(context, viewClass, viewClass,
                    RuntimeHelpers.constructHash(runtime, getSymbol(runtime, 33, "name"),
                    getSymbol(runtime, 34, "prepare_new_category"), getSymbol(runtime, 35, "handler"),
                    getSymbol(runtime, 36, "prepare_new_category")));
            setPosition(context, 15);
            getCallSite(11).call(context, viewClass, viewClass,
                    RuntimeHelpers.constructHash(runtime, getSymbol(runtime, 37, "name"),
                    getSymbol(runtime, 38, "update_dependant_attributes"), getSymbol(runtime, 39, "handler"),
                    getSymbol(runtime, 40, "update_dependant_attributes")));
            setPosition(context, 17);
            // Each def binds a Ruby method name to a Java method of this object by its string
            // name. Renaming one of the Java methods without changing its string here breaks the
            // binding when the class is loaded. load takes no arguments; the other four take
            // exactly two, model and transfer.
            RuntimeHelpers.def(context, viewClass, this, "load", "method__1$RUBY$load", new String[0], 0, 0, 0, -1, CallConfiguration.FRAME_ONLY);
            setPosition(context, 22);
            RuntimeHelpers.def(context, viewClass, this, "prepare_new_category", "method__2$RUBY$prepare_new_category", RuntimeHelpers.constructStringArray("model", "transfer"), 2, 2, 0, -1, CallConfiguration.FRAME_ONLY);
            setPosition(context, 28);
            // Only populate_category_list uses FRAME_AND_SCOPE. Its block reads model from this
            // method's dynamic scope, which the FRAME_ONLY methods do not set up.
            RuntimeHelpers.def(context, viewClass, this, "populate_category_list", "method__3$RUBY$populate_category_list", RuntimeHelpers.constructStringArray("model", "transfer"), 2, 2, 0, -1, CallConfiguration.FRAME_AND_SCOPE);
            setPosition(context, 36);
            RuntimeHelpers.def(context, viewClass, this, "update_dependant_attributes", "method__4$RUBY$update_dependant_attributes", RuntimeHelpers.constructStringArray("model", "transfer"), 2, 2, 0, -1, CallConfiguration.FRAME_ONLY);
            setPosition(context, 40);
            return RuntimeHelpers.def(context, viewClass, this, "update_attribute_status", "method__5$RUBY$update_attribute_status", RuntimeHelpers.constructStringArray("model", "transfer"), 2, 2, 0, -1, CallConfiguration.FRAME_ONLY);
        } finally {
            // Always pops the class frame pushed by preCompiledClass, whether the body returns or
            // throws.
            context.postCompiledClass();
        }
    }

    /**
     * Ruby-level load method of the view, separate from the script-loading load(ThreadContext,
     * IRubyObject, IRubyObject[], Block) further down. It sets the frame icon to
     * "images/jb_clock_icon_16x16.png" and then calls move_to_center on self, returning that
     * call's result.
     */
    @JRubyMethod(name = "load", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__1$RUBY$load(ThreadContext context, IRubyObject self, Block block) {
        Ruby runtime = context.getRuntime();
        setPosition(context, 18);
        getCallSite(12).call(context, self, self, runtime.newStringShared(getByteList(6)));
        setPosition(context, 19);
        return getCallSite(13).call(context, self, self);
    }

    /**
     * Entry used when arguments arrive as an array; it rejects any count other than zero before
     * delegating.
     */
    public IRubyObject method__1$RUBY$load(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return method__1$RUBY$load(context, self, block);
    }

    /**
     * Resets the editor for a new entry. The text field gets "New Category" and the keyboard
     * focus, and the id field gets "0". Neither model nor transfer is read.
     */
    @JRubyMethod(name = "prepare_new_category", frame = true, required = 2, optional = 0, rest = false)
    public IRubyObject method__2$RUBY$prepare_new_category(ThreadContext context, IRubyObject self, IRubyObject model, IRubyObject transfer, Block block) {
        Ruby runtime = context.getRuntime();
        setPosition(context, 23);
        IRubyObject textField = getCallSite(14).call(context, self, self);
        // doAttrAsgn picks one of two prepared text= sites depending on whether the receiver is
        // self. This keeps a setter reached through self dispatching through the site registered
        // for receiverless calls. The same two-site choice recurs for every attribute assignment
        // in this script.
        RuntimeHelpers.doAttrAsgn(textField, textField != self ? getCallSite(15) : getCallSite(16),
                runtime.newStringShared(getByteList(7)), context, self);
        setPosition(context, 24);
        // Calls request_focus on the text field, which is fetched again through site 18 rather
        // than reusing the receiver from the previous step.
        getCallSite(17).call(context, self, getCallSite(18).call(context, self, self));
        setPosition(context, 25);
        IRubyObject idField = getCallSite(19).call(context, self, self);
        // The method's return value is the result of this final text= assignment.
        return RuntimeHelpers.doAttrAsgn(idField, idField != self ? getCallSite(20) : getCallSite(21),
                runtime.newStringShared(getByteList(8)), context, self);
    }

    public IRubyObject method__2$RUBY$prepare_new_category(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 2, 2);
        return method__2$RUBY$prepare_new_category(context, self, args[0], args[1], block);
    }

    /**
     * Rebuilds the category list from the model and then shows the selected id. The model is kept
     * in scope slot 0 and transfer in slot 1, which is the slot layout the block and the final id
     * assignment depend on.
     */
    @JRubyMethod(name = "populate_category_list", frame = true, required = 2, optional = 0, rest = false)
    public IRubyObject method__3$RUBY$populate_category_list(ThreadContext context, IRubyObject self, IRubyObject model, IRubyObject transfer, Block block) {
        Ruby runtime = context.getRuntime();
        IRubyObject nil = runtime.getNil();
        DynamicScope dynamicScope = context.getCurrentScope();
        Object[] dynamicVariables = dynamicScope.getValues();
        // Clears leftover slot values to nil before storing the arguments, so a reused scope never
        // exposes stale objects.
        Arrays.fill(dynamicVariables, nil);
        dynamicScope.setValueZeroDepthZero(model);
        dynamicScope.setValueOneDepthZero(transfer);
        setPosition(context, 29);
        // Calls disable_handlers(category_list, :list_selection) with the list-filling block
        // attached through callIter. The list update and row selection therefore run inside
        // whatever disable_handlers does around its block.
        getCallSite(22).callIter(context, self, getCallSite(23).call(context, self, self),
                getSymbol(runtime, 41, "list_selection"),
                RuntimeHelpers.createBlock(context, self, getPopulateListBlockBody(context)));
        setPosition(context, 33);
        IRubyObject idField = getCallSite(130).call(context, self, self);
        // Writes the model's selected_category_primary_id, converted with to_s, into
        // selected_category_id.text. Slot 0 always holds the model argument set above.
        return RuntimeHelpers.doAttrAsgn(idField, idField != self ? getCallSite(131) : getCallSite(132),
                getCallSite(133)
                .call(context, self, getCallSite(134).call(context, self, dynamicScope.getValueZeroDepthZeroOrNil(nil))),
                context, self);
    }

    // Fills the category list and selects the entry matching the selected category name.
    public IRubyObject block_0$RUBY$__block__(ThreadContext context, IRubyObject self, IRubyObject args) {
        Ruby runtime = context.getRuntime();
        IRubyObject nil = runtime.getNil();
        DynamicScope currentScope = context.getCurrentScope();
        // The loop exists only for redo. A RedoJump thrown by the body is caught and the body runs
        // again from the top, while a normal pass leaves through the return.
        while (true) {
            try {
                setPosition(context, 30);
                // Sets category_list.list_data from the model found one scope out, in slot 0. The
                // model's category_names goes through map (called without a block) and then
                // to_java(:Object), and the result is assigned as the list data.
                IRubyObject categoryList = getCallSite(24).call(context, self, self);
                RuntimeHelpers.doAttrAsgn(categoryList, categoryList != self ? getCallSite(25) : getCallSite(26),
                        getCallSite(27)
                        .call(context, self,
                        getCallSite(28)
                        .call(context, self,
                        getCallSite(29)
                        .call(context, self, currentScope.getNextCapturedScope().getValueZeroDepthZeroOrNil(nil))),
                        getSymbol(runtime, 42, "Object")), context, self);
                // Selection must follow the list_data assignment, because get_next_match searches
                // the rows that assignment just installed.
                setPosition(context, 31);
                IRubyObject selectionList = getCallSite(30).call(context, self, self);
                // Sets selected_index to
                // category_list.get_next_match(model.selected_category_name, 0,
                // javax.swing.text.Position.Bias.Forward). Swing's getNextMatch returns the first
                // row at or after index 0 whose text starts with the given prefix, or -1 if none
                // does. For example, with rows ["Admin", "Support"] and name "Sup" it returns 1,
                // and with "Zed" it returns -1. The nested ternaries resolve each of Position,
                // Bias and Forward the same way: a module gets a constant lookup, anything else
                // gets a method call.
                return RuntimeHelpers.doAttrAsgn(selectionList, selectionList != self ? getCallSite(31) : getCallSite(32),
                        getCallSite(33)
                        .call(context, self, getCallSite(34).call(context, self, self),
                        getCallSite(35)
                        .call(context, self, currentScope.getNextCapturedScope().getValueZeroDepthZeroOrNil(nil)),
                        RubyFixnum.zero(runtime),
                        RuntimeHelpers.checkIsModule(RuntimeHelpers.checkIsModule(RuntimeHelpers.checkIsModule(getCallSite(36)
                        .call(context, self,
                        getCallSite(37)
                        .call(context, self, getCallSite(38).call(context, self, getConstant(context, "Java", 1))))) instanceof RubyModule
                        ? ((RubyModule) getCallSite(39)
                        .call(context, self,
                        getCallSite(40)
                        .call(context, self, getCallSite(41).call(context, self, getConstant(context, "Java", 2)))))
                        .fastGetConstantFrom("Position")
                        : getCallSite(42)
                        .call(context, self,
                        getCallSite(43)
                        .call(context, self,
                        getCallSite(44)
                        .call(context, self, getCallSite(45).call(context, self, getConstant(context, "Java", 3)))))) instanceof RubyModule
                        ? ((RubyModule) (RuntimeHelpers.checkIsModule(getCallSite(46)
                        .call(context, self,
                        getCallSite(47)
                        .call(context, self, getCallSite(48).call(context, self, getConstant(context, "Java", 4))))) instanceof RubyModule
                        ? ((RubyModule) getCallSite(49)
                        .call(context, self,
                        getCallSite(50)
                        .call(context, self, getCallSite(51).call(context, self, getConstant(context, "Java", 5)))))
                        .fastGetConstantFrom("Position")
                        : getCallSite(52)
                        .call(context, self,
                        getCallSite(53)
                        .call(context, self,
                        getCallSite(54)
                        .call(context, self, getCallSite(55).call(context, self, getConstant(context, "Java", 6)))))))
                        .fastGetConstantFrom("Bias")
                        : getCallSite(56)
                        .call(context, self,
                        RuntimeHelpers.checkIsModule(getCallSite(57)
                        .call(context, self,
                        getCallSite(58)
                        .call(context, self, getCallSite(59).call(context, self, getConstant(context, "Java", 7))))) instanceof RubyModule
                        ? ((RubyModule) getCallSite(60)
                        .call(context, self,
                        getCallSite(61)
                        .call(context, self, getCallSite(62).call(context, self, getConstant(context, "Java", 8)))))
                        .fastGetConstantFrom("Position")
                        : getCallSite(63)
                        .call(context, self,
                        getCallSite(64)
                        .call(context, self,
                        getCallSite(65)
                        .call(context, self, getCallSite(66).call(context, self, getConstant(context, "Java", 9))))))) instanceof RubyModule
                        ? ((RubyModule) (RuntimeHelpers.checkIsModule(RuntimeHelpers.checkIsModule(getCallSite(67)
                        .call(context, self,
                        getCallSite(68)
                        .call(context, self, getCallSite(69).call(context, self, getConstant(context, "Java", 10))))) instanceof RubyModule
                        ? ((RubyModule) getCallSite(70)
                        .call(context, self,
                        getCallSite(71)
                        .call(context, self, getCallSite(72).call(context, self, getConstant(context, "Java", 11)))))
                        .fastGetConstantFrom("Position")
                        : getCallSite(73)
                        .call(context, self,
                        getCallSite(74)
                        .call(context, self,
                        getCallSite(75)
                        .call(context, self, getCallSite(76).call(context, self, getConstant(context, "Java", 12)))))) instanceof RubyModule
                        ? ((RubyModule) (RuntimeHelpers.checkIsModule(getCallSite(77)
                        .call(context, self,
                        getCallSite(78)
                        .call(context, self, getCallSite(79).call(context, self, getConstant(context, "Java", 13))))) instanceof RubyModule
                        ? ((RubyModule) getCallSite(80)
                        .call(context, self,
                        getCallSite(81)
                        .call(context, self, getCallSite(82).call(context, self, getConstant(context, "Java", 14)))))
                        .fastGetConstantFrom("Position")
                        : getCallSite(83)
                        .call(context, self,
                        getCallSite(84)
                        .call(context, self,
                        getCallSite(85)
                        .call(context, self, getCallSite(86).call(context, self, getConstant(context, "Java", 15)))))))
                        .fastGetConstantFrom("Bias")
                        : getCallSite(87)
                        .call(context, self,
                        RuntimeHelpers.checkIsModule(getCallSite(88)
                        .call(context, self,
                        getCallSite(89)
                        .call(context, self, getCallSite(90).call(context, self, getConstant(context, "Java", 16))))) instanceof RubyModule
                        ? ((RubyModule) getCallSite(91)
                        .call(context, self,
                        getCallSite(92)
                        .call(context, self, getCallSite(93).call(context, self, getConstant(context, "Java", 17)))))
                        .fastGetConstantFrom("Position")
                        : getCallSite(94)
                        .call(context, self,
                        getCallSite(95)
                        .call(context, self,
                        getCallSite(96)
                        .call(context, self, getCallSite(97).call(context, self, getConstant(context, "Java", 18))))))))
                        .fastGetConstantFrom("Forward")
                        : getCallSite(98)
                        .call(context, self,
                        RuntimeHelpers.checkIsModule(RuntimeHelpers.checkIsModule(getCallSite(99)
                        .call(context, self,
                        getCallSite(100)
                        .call(context, self, getCallSite(101).call(context, self, getConstant(context, "Java", 19))))) instanceof RubyModule
                        ? ((RubyModule) getCallSite(102)
                        .call(context, self,
                        getCallSite(103)
                        .call(context, self, getCallSite(104).call(context, self, getConstant(context, "Java", 20)))))
                        .fastGetConstantFrom("Position")
                        : getCallSite(105)
                        .call(context, self,
                        getCallSite(106)
                        .call(context, self,
                        getCallSite(107)
                        .call(context, self, getCallSite(108).call(context, self, getConstant(context, "Java", 21)))))) instanceof RubyModule
                        ? ((RubyModule) (RuntimeHelpers.checkIsModule(getCallSite(109)
                        .call(context, self,
                        getCallSite(110)
                        .call(context, self, getCallSite(111).call(context, self, getConstant(context, "Java", 22))))) instanceof RubyModule
                        ? ((RubyModule) getCallSite(112)
                        .call(context, self,
                        getCallSite(113)
                        .call(context, self, getCallSite(114).call(context, self, getConstant(context, "Java", 23)))))
                        .fastGetConstantFrom("Position")
                        : getCallSite(115)
                        .call(context, self,
                        getCallSite(116)
                        .call(context, self,
                        getCallSite(117)
                        .call(context, self, getCallSite(118).call(context, self, getConstant(context, "Java", 24)))))))
                        .fastGetConstantFrom("Bias")
                        : getCallSite(119)
                        .call(context, self,
                        RuntimeHelpers.checkIsModule(getCallSite(120)
                        .call(context, self,
                        getCallSite(121)
                        .call(context, self, getCallSite(122).call(context, self, getConstant(context, "Java", 25))))) instanceof RubyModule
                        ? ((RubyModule) getCallSite(123)
                        .call(context, self,
                        getCallSite(124)
                        .call(context, self, getCallSite(125).call(context, self, getConstant(context, "Java", 26)))))
                        .fastGetConstantFrom("Position")
                        : getCallSite(126)
                        .call(context, self,
                        getCallSite(127)
                        .call(context, self,
                        getCallSite(128)
                        .call(context, self, getCallSite(129).call(context, self, getConstant(context, "Java", 27)))))))),
                        context, self);
            } catch (JumpException.RedoJump redo) {}
        }
    }

    /**
     * Builds the block body at most once per script instance and names block_0$RUBY$__block__ as
     * the Java method the runtime invokes for it. That string must match the block method's name
     * exactly.
     */
    private BlockBody getPopulateListBlockBody(ThreadContext context) {
        BlockBody body = populateListBlockBody;
        if (body == null) {
            populateListBlockBody = body = RuntimeHelpers.createCompiledBlockBody(context, this, "block_0$RUBY$__block__", -1, new String[0], false, BlockBody.ZERO_ARGS, true);
        }
        return body;
    }

    /**
     * Array-argument form that requires exactly two arguments, model and transfer, before
     * delegating.
     */
    public IRubyObject method__3$RUBY$populate_category_list(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 2, 2);
        return method__3$RUBY$populate_category_list(context, self, args[0], args[1], block);
    }

    /**
     * Forwards to the model: it calls update_dependant_attributes on model with no arguments and
     * returns its result. transfer is ignored.
     */
    @JRubyMethod(name = "update_dependant_attributes", frame = true, required = 2, optional = 0, rest = false)
    public IRubyObject method__4$RUBY$update_dependant_attributes(ThreadContext context, IRubyObject self, IRubyObject model, IRubyObject transfer, Block block) {
        setPosition(context, 37);
        return getCallSite(135).call(context, self, model);
    }

    /**
     * Array-argument form that requires exactly two arguments before calling the two-argument
     * version.
     */
    public IRubyObject method__4$RUBY$update_dependant_attributes(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 2, 2);
        return method__4$RUBY$update_dependant_attributes(context, self, args[0], args[1], block);
    }

    /**
     * Uses transfer[:error] to decide between two opposite states. Any value other than nil or
     * false marks the text field with error colouring and disables the save button. Otherwise it
     * clears the colouring and enables the button. For example, transfer[:error] = "duplicate"
     * disables saving, and nil re-enables it.
     */
    @JRubyMethod(name = "update_attribute_status", frame = true, required = 2, optional = 0, rest = false)
    public IRubyObject method__5$RUBY$update_attribute_status(ThreadContext context, IRubyObject self, IRubyObject model, IRubyObject transfer, Block block) {
        Ruby runtime = context.getRuntime();
        setPosition(context, 41);
        // isTrue follows Ruby truthiness, so an empty string or 0 under :error still counts as an
        // error.
        if (getCallSite(136).call(context, self, transfer, getSymbol(runtime, 43, "error")).isTrue()) {
            setPosition(context, 42);
            getCallSite(137).call(context, self, self, getCallSite(138).call(context, self, self));
            setPosition(context, 43);
            IRubyObject saveButton = getCallSite(139).call(context, self, self);
            CallSite site = saveButton != self ? getCallSite(140) : getCallSite(141);
            RubyBoolean enabled = runtime.getFalse();
            context.pollThreadEvents();
            return RuntimeHelpers.doAttrAsgn(saveButton, site, enabled, context, self);
        } else {
            setPosition(context, 45);
            // The success branch mirrors the error branch with clear_background_error_coloring_for
            // and enabled = true, using its own call sites 142 to 146.
            getCallSite(142).call(context, self, self, getCallSite(143).call(context, self, self));
            setPosition(context, 46);
            IRubyObject saveButton = getCallSite(144).call(context, self, self);
            CallSite site = saveButton != self ? getCallSite(145) : getCallSite(146);
            RubyBoolean enabled = runtime.getTrue();
            context.pollThreadEvents();
            return RuntimeHelpers.doAttrAsgn(saveButton, site, enabled, context, self);
        }
    }

    public IRubyObject method__5$RUBY$update_attribute_status(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 2, 2);
        return method__5$RUBY$update_attribute_status(context, self, args[0], args[1], block);
    }

    /**
     * Array form of the class-body method; it rejects any arguments.
     */
    public IRubyObject class_0$RUBY$CategoryEditorView(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return class_0$RUBY$CategoryEditorView(context, self, block);
    }

    /**
     * Array form of __file__; it rejects any arguments before running the top-level body.
     */
    public IRubyObject __file__(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return __file__(context, self, block);
    }

    /**
     * Script loader, not the Ruby load method defined on the view. preLoad and postLoad bracket
     * the whole top-level run, and the finally ensures postLoad runs even when loading raises.
     */
    public IRubyObject load(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        try {
            RuntimeHelpers.preLoad(context, new String[0]);
            return __file__(context, self, args, block);
        } finally {
            RuntimeHelpers.postLoad(context);
        }
    }

    /**
     * Runs the script on its own: it creates a fresh runtime whose argv is the command-line
     * arguments, then loads the script with the runtime's top self.
     */
    public static void main(String[] args) {
        category_editor_view script = new category_editor_view();
        RubyInstanceConfig config = new RubyInstanceConfig();
        config.setArgv(args);
        Ruby ruby = Ruby.newInstance(config);
        script.load(ruby.getCurrentContext(), ruby.getTopSelf(), IRubyObject.NULL_ARRAY, Block.NULL_BLOCK);
    }

    /**
     * Fills the call-site table with 147 entries. Each index must match the getCallSite number
     * used above. Receiverless calls use the functional or variable kinds, and calls with an
     * explicit receiver use the plain kind. Adding a call means growing the array and registering
     * its index here.
     */
    public category_editor_view() {
        try {
            $class = Class.forName("src.category_editor.category_editor_view");
            filename = "src/category_editor/category_editor_view.rb";
            CallSite[] sites = new CallSite[147];
            setVariableCallSite(sites, 146, "enabled=");
            setCallSite(sites, 145, "enabled=");
            setVariableCallSite(sites, 144, "save_button");
            setVariableCallSite(sites, 143, "selected_category_text_field");
            setFunctionalCallSite(sites, 142, "clear_background_error_coloring_for");
            setVariableCallSite(sites, 141, "enabled=");
            setCallSite(sites, 140, "enabled=");
            setVariableCallSite(sites, 139, "save_button");
            setVariableCallSite(sites, 138, "selected_category_text_field");
            setFunctionalCallSite(sites, 137, "set_background_error_coloring_for");
            setCallSite(sites, 136, "[]");
            setCallSite(sites, 135, "update_dependant_attributes");
            setCallSite(sites, 134, "selected_category_primary_id");
            setCallSite(sites, 133, "to_s");
            setVariableCallSite(sites, 132, "text=");
            setCallSite(sites, 131, "text=");
            setVariableCallSite(sites, 130, "selected_category_id");
            setCallSite(sites, 129, "javax");
            setCallSite(sites, 128, "swing");
            setCallSite(sites, 127, "text");
            setFunctionalCallSite(sites, 126, "Position");
            setCallSite(sites, 125, "javax");
            setCallSite(sites, 124, "swing");
            setCallSite(sites, 123, "text");
            setCallSite(sites, 122, "javax");
            setCallSite(sites, 121, "swing");
            setCallSite(sites, 120, "text");
            setFunctionalCallSite(sites, 119, "Bias");
            setCallSite(sites, 118, "javax");
            setCallSite(sites, 117, "swing");
            setCallSite(sites, 116, "text");
            setFunctionalCallSite(sites, 115, "Position");
            setCallSite(sites, 114, "javax");
            setCallSite(sites, 113, "swing");
            setCallSite(sites, 112, "text");
            setCallSite(sites, 111, "javax");
            setCallSite(sites, 110, "swing");
            setCallSite(sites, 109, "text");
            setCallSite(sites, 108, "javax");
            setCallSite(sites, 107, "swing");
            setCallSite(sites, 106, "text");
            setFunctionalCallSite(sites, 105, "Position");
            setCallSite(sites, 104, "javax");
            setCallSite(sites, 103, "swing");
            setCallSite(sites, 102, "text");
            setCallSite(sites, 101, "javax");
            setCallSite(sites, 100, "swing");
            setCallSite(sites, 99, "text");
            setFunctionalCallSite(sites, 98, "Forward");
            setCallSite(sites, 97, "javax");
            setCallSite(sites, 96, "swing");
            setCallSite(sites, 95, "text");
            setFunctionalCallSite(sites, 94, "Position");
            setCallSite(sites, 93, "javax");
            setCallSite(sites, 92, "swing");
            setCallSite(sites, 91, "text");
            setCallSite(sites, 90, "javax");
            setCallSite(sites, 89, "swing");
            setCallSite(sites, 88, "text");
            setFunctionalCallSite(sites, 87, "Bias");
            setCallSite(sites, 86, "javax");
            setCallSite(sites, 85, "swing");
            setCallSite(sites, 84, "text");
            setFunctionalCallSite(sites, 83, "Position");
            setCallSite(sites, 82, "javax");
            setCallSite(sites, 81, "swing");
            setCallSite(sites, 80, "text");
            setCallSite(sites, 79, "javax");
            setCallSite(sites, 78, "swing");
            setCallSite(sites, 77, "text");
            setCallSite(sites, 76, "javax");
            setCallSite(sites, 75, "swing");
            setCallSite(sites, 74, "text");
            setFunctionalCallSite(sites, 73, "Position");
            setCallSite(sites, 72, "javax");
            setCallSite(sites, 71, "swing");
            setCallSite(sites, 70, "text");
            setCallSite(sites, 69, "javax");
            setCallSite(sites, 68, "swing");
            setCallSite(sites, 67, "text");
            setCallSite(sites, 66, "javax");
            setCallSite(sites, 65, "swing");
            setCallSite(sites, 64, "text");
            setFunctionalCallSite(sites, 63, "Position");
            setCallSite(sites, 62, "javax");
            setCallSite(sites, 61, "swing");
            setCallSite(sites, 60, "text");
            setCallSite(sites, 59, "javax");
            setCallSite(sites, 58, "swing");
            setCallSite(sites, 57, "text");
            setFunctionalCallSite(sites, 56, "Bias");
            setCallSite(sites, 55, "javax");
            setCallSite(sites, 54, "swing");
            setCallSite(sites, 53, "text");
            setFunctionalCallSite(sites, 52, "Position");
            setCallSite(sites, 51, "javax");
            setCallSite(sites, 50, "swing");
            setCallSite(sites, 49, "text");
            setCallSite(sites, 48, "javax");
            setCallSite(sites, 47, "swing");
            setCallSite(sites, 46, "text");
            setCallSite(sites, 45, "javax");
            setCallSite(sites, 44, "swing");
            setCallSite(sites, 43, "text");
            setFunctionalCallSite(sites, 42, "Position");
            setCallSite(sites, 41, "javax");
            setCallSite(sites, 40, "swing");
            setCallSite(sites, 39, "text");
            setCallSite(sites, 38, "javax");
            setCallSite(sites, 37, "swing");
            setCallSite(sites, 36, "text");
            setCallSite(sites, 35, "selected_category_name");
            setVariableCallSite(sites, 34, "category_list");
            setCallSite(sites, 33, "get_next_match");
            setVariableCallSite(sites, 32, "selected_index=");
            setCallSite(sites, 31, "selected_index=");
            setVariableCallSite(sites, 30, "category_list");
            setCallSite(sites, 29, "category_names");
            setCallSite(sites, 28, "map");
            setCallSite(sites, 27, "to_java");
            setVariableCallSite(sites, 26, "list_data=");
            setCallSite(sites, 25, "list_data=");
            setVariableCallSite(sites, 24, "category_list");
            setVariableCallSite(sites, 23, "category_list");
            setCallSite(sites, 22, "disable_handlers");
            setVariableCallSite(sites, 21, "text=");
            setCallSite(sites, 20, "text=");
            setVariableCallSite(sites, 19, "selected_category_id");
            setVariableCallSite(sites, 18, "selected_category_text_field");
            setCallSite(sites, 17, "request_focus");
            setVariableCallSite(sites, 16, "text=");
            setCallSite(sites, 15, "text=");
            setVariableCallSite(sites, 14, "selected_category_text_field");
            setVariableCallSite(sites, 13, "move_to_center");
            setFunctionalCallSite(sites, 12, "set_frame_icon");
            setFunctionalCallSite(sites, 11, "define_signal");
            setFunctionalCallSite(sites, 10, "define_signal");
            setFunctionalCallSite(sites, 9, "define_signal");
            setFunctionalCallSite(sites, 8, "define_signal");
            setFunctionalCallSite(sites, 7, "define_signal");
            setFunctionalCallSite(sites, 6, "raw_mapping");
            setFunctionalCallSite(sites, 5, "map");
            setFunctionalCallSite(sites, 4, "map");
            setFunctionalCallSite(sites, 3, "map");
            setFunctionalCallSite(sites, 2, "map");
            setFunctionalCallSite(sites, 1, "map");
            setFunctionalCallSite(sites, 0, "set_java_class");
            callSites = sites;
            // The counts must cover the highest indexes used: symbols go up to 43 and constant
            // cache slots up to 27, so getSymbol or getConstant with a larger index would fall
            // outside the tables.
            initSymbols(44);
            initConstants(28);
        } catch (Throwable undeclared) {
            // Written as a throw of rethrow's result so the catch path visibly ends and $class
            // stays definitely assigned. rethrow itself never returns.
            throw rethrow(undeclared);
        }
    }

    /**
     * Records a position in the .rb file for each step, so Ruby backtraces and errors report that
     * file's line rather than a Java line.
     */
    private static void setPosition(ThreadContext context, int lineNumber) {
        context.setFileAndLine("src/category_editor/category_editor_view.rb", lineNumber);
    }
    /**
     * String literals used by newStringShared, looked up by index through getByteList. Valid
     * indexes are 0 to 8, and an index outside that range throws ArrayIndexOutOfBoundsException.
     */
    private static final ByteList[] byteLists = new ByteList[9];
    static {
        byteLists[4] = ByteList.create("active.selected");
        byteLists[3] = ByteList.create("billable.selected");
        byteLists[1] = ByteList.create("category_list.selected_value");
        byteLists[8] = ByteList.create("0");
        byteLists[5] = ByteList.create("selected_category_text_field.text");
        byteLists[7] = ByteList.create("New Category");
        byteLists[6] = ByteList.create("images/jb_clock_icon_16x16.png");
        byteLists[2] = ByteList.create("selected_category_id.text");
        byteLists[0] = ByteList.create("category_editor.CategoryEditor");
    }
    private static final ByteList getByteList(int index) {
        return byteLists[index];
    }

    // Throws checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generic type parameters are erased at runtime, so the cast does not check anything; the
        // original Throwable, checked or not, propagates unchanged to the caller.
        throw (T) thrown;
    }
}
