package src.report_editor_row;

import java.util.Arrays;

import org.jruby.Ruby;
import org.jruby.RubyArray;
import org.jruby.RubyBoolean;
import org.jruby.RubyClass;
import org.jruby.RubyFixnum;
import org.jruby.RubyInstanceConfig;
import org.jruby.RubyModule;
import org.jruby.RubyRegexp;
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

/**
 * One instance of this class implements the Ruby methods for every ReportEditorRowView object:
 * RuntimeHelpers.def registers this object, and each Ruby receiver arrives as the self parameter.
 * Its own fields hold only lazily built block bodies and a regexp, shared by all those Ruby
 * objects.
 */
public class report_editor_row_view extends AbstractScript {
    private final Class       ownerClass;
    /**
     * Body of the block that adds each selection type to the specifier model; null until
     * getSetupBlockBody first runs, then reused for every call of setup_type_combo_box_values.
     */
    private BlockBody         setupBlockBody;
    /**
     * Pattern for year/month/day text, built on the first from_text_parameter call and kept for
     * all later calls.
     */
    private RubyRegexp        matchRegexp;
    /**
     * Body of the block that applies one key of a visibility settings hash; null until
     * getVisibilityBlockBody first runs.
     */
    private BlockBody         visibilityBlockBody;
    /**
     * String literals at indexes 0 to 15, filled in the static block and read through getByteList;
     * every index a method asks for must be filled there.
     */
    private static final ByteList[] byteLists 
    = new ByteList[16];
    
    /**
     * Fills the call-site, symbol and constant tables that every method reads by index; any
     * Throwable, checked or not, is passed on unwrapped through rethrow.
     */
    public report_editor_row_view() {
        try {
            ownerClass = Class.forName("src.report_editor_row.report_editor_row_view");
            // Matches the file name that setPosition reports.
            filename = "src/report_editor_row/report_editor_row_view.rb";
            // Registers call sites 58 to 185, each with the Ruby method name it will invoke; a
            // method must pass getCallSite the index holding the name it means to call, e.g. index
            // 58 is the + that adds 1 to the Calendar MONTH value in to_text_parameter.
            // setFunctionalCallSite marks calls with an implicit receiver, setVariableCallSite
            // bare names such as date_picker, and setCallSite calls on an explicit receiver.
            CallSite[] sites = setCallSite(setCallSite(setCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setVariableCallSite(setFunctionalCallSite(setCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setVariableCallSite(setFunctionalCallSite(setCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setVariableCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setCallSite(setVariableCallSite(setFunctionalCallSite(setCallSite(setCallSite(setCallSite(setVariableCallSite(setFunctionalCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setCallSite(setVariableCallSite(setFunctionalCallSite(setCallSite(setCallSite(setCallSite(setVariableCallSite(setCallSite(setVariableCallSite(setCallSite(setVariableCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setVariableCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setVariableCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setCallSite(setVariableCallSite(setCallSite(setVariableCallSite(setVariableCallSite(setCallSite(setVariableCallSite(setVariableCallSite(setCallSite(setVariableCallSite(setCallSite(setVariableCallSite(setCallSite(setVariableCallSite(setVariableCallSite(setCallSite(setVariableCallSite(setVariableCallSite(setCallSite(setVariableCallSite(setFunctionalCallSite(setCallSite(setCallSite(setCallSite(setVariableCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setVariableCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setVariableCallSite(setCallSite(setVariableCallSite(setCallSite(new CallSite[186],
                    185, "[]"), 184, "visible="), 183, "visible="), 182, "qualifier_label"), 181, "==="), 180, "[]"),
                    179, "visible="), 178, "visible="), 177, "delete_label"), 176, "==="), 175, "[]"), 174, "visible="),
                    173, "visible="), 172, "add_label"), 171, "==="), 170, "keys"), 169, "each"), 168, "define_signal"),
                    167, "visible="), 166, "visible="), 165, "date_picker"), 164, "visible="), 163, "visible="), 162,
                    "qualifier_label"), 161, "visible="), 160, "visible="), 159, "parameter_text_field"), 158, "==="),
                    157, "visible="), 156, "visible="), 155, "date_picker"), 154, "visible="), 153, "visible="), 152,
                    "qualifier_label"), 151, "visible="), 150, "visible="), 149, "parameter_text_field"), 148, "==="),
                    147, "item"), 146, "member?"), 145, "visible="), 144, "visible="), 143, "date_picker"), 142, "item"),
                    141, "member?"), 140, "visible="), 139, "visible="), 138, "qualifier_label"), 137, "item"), 136,
                    "member?"), 135, "visible="), 134, "visible="), 133, "parameter_text_field"), 132, "==="), 131,
                    "type_combo_box"), 130, "selected_item"), 129, "java"), 128, "awt"), 127, "event"), 126,
                    "ItemEvent"), 125, "SELECTED"), 124, "java"), 123, "awt"), 122, "event"), 121, "ItemEvent"), 120,
                    "java"), 119, "awt"), 118, "event"), 117, "ItemEvent"), 116, "state_change"), 115, "=="), 114,
                    "item"), 113, "setup_type_combo_box_values"), 112, "java"), 111, "awt"), 110, "event"), 109,
                    "ItemEvent"), 108, "SELECTED"), 107, "java"), 106, "awt"), 105, "event"), 104, "ItemEvent"), 103,
                    "java"), 102, "awt"), 101, "event"), 100, "ItemEvent"), 99, "state_change"), 98, "=="), 97, "time"),
                    96, "date="), 95, "date="), 94, "date_picker"), 93, "[]"), 92, "to_i"), 91, "[]"), 90, "to_i"), 89,
                    "-"), 88, "[]"), 87, "to_i"), 86, "set"), 85, "java"), 84, "util"), 83, "Calendar"), 82, "instance"),
                    81, "match"), 80, "java"), 79, "util"), 78, "Calendar"), 77, "YEAR"), 76, "java"), 75, "util"), 74,
                    "Calendar"), 73, "java"), 72, "util"), 71, "Calendar"), 70, "get"), 69, "java"), 68, "util"), 67,
                    "Calendar"), 66, "MONTH"), 65, "java"), 64, "util"), 63, "Calendar"), 62, "java"), 61, "util"), 60,
                    "Calendar"), 59, "get"), 58, "+");
            // Adds sites 0 to 57 to the same array and stores it as the table getCallSite reads;
            // index 0 is the set_java_class call made first in the class body, and indexes 1 to 4
            // are raw_mapping and the three map calls.
            callSites = setFunctionalCallSite(setFunctionalCallSite(setFunctionalCallSite(setFunctionalCallSite(setFunctionalCallSite(setCallSite(setVariableCallSite(setCallSite(setVariableCallSite(setFunctionalCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setFunctionalCallSite(setFunctionalCallSite(setCallSite(setFunctionalCallSite(setCallSite(setFunctionalCallSite(setCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setVariableCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setCallSite(setVariableCallSite(setCallSite(setVariableCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setVariableCallSite(setFunctionalCallSite(setCallSite(setCallSite(setVariableCallSite(sites,
                    57, "java"), 56, "util"), 55, "Calendar"), 54, "DATE"), 53, "java"), 52, "util"), 51, "Calendar"),
                    50, "java"), 49, "util"), 48, "Calendar"), 47, "get"), 46, "date_picker"), 45, "date"), 44, "time="),
                    43, "time="), 42, "java"), 41, "util"), 40, "Calendar"), 39, "instance"), 38, "specifier_combo_box"),
                    37, "selected_item"), 36, "member?"), 35, "type_combo_box"), 34, "selected_item"), 33, "=="), 32,
                    "selected_item="), 31, "selected_item="), 30, "specifier_combo_box"), 29, "model"), 28, "nil?"), 27,
                    "specifier_combo_box"), 26, "model"), 25, "add_element"), 24, "BILLABLE_SELECTION_TYPES"), 23,
                    "==="), 22, "CATEGORY_SELECTION_TYPES"), 21, "==="), 20, "ADDITIONAL_SELECTION_DATE_TYPES"), 19,
                    "DEFINED_DATE_TYPES"), 18, "+"), 17, "==="), 16, "downcase"), 15, "each"), 14,
                    "specifier_combo_box"), 13, "model"), 12, "remove_all_elements"), 11, "selected_parameter"), 10,
                    "type"), 9, "setup_type_combo_box_values"), 8, "editable="), 7, "editable="), 6, "date_picker"), 5,
                    "editor"), 4, "map"), 3, "map"), 2, "map"), 1, "raw_mapping"), 0, "set_java_class");
            // Slots for 24 symbols (getSymbol indexes 0 to 23) and 17 constant lookups
            // (getConstant indexes 0 to 16); using an index past either count needs the count
            // raised too.
            initSymbols(24);
            initConstants(17);
        } catch (Throwable t) {
            // rethrow throws t itself, so the constructor never returns normally after a failure.
            throw rethrow(t);
        }
    }
    
    /**
     * Entry reached from load: marks the first position, then runs the class body with no block
     * and returns whatever that body returns.
     */
    @JRubyMethod(name = "__file__", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject __file__(ThreadContext context, IRubyObject self, Block block) {
        setPosition(context, 0);
        
        return class_0$RUBY$ReportEditorRowView(context, self, Block.NULL_BLOCK);
    }
    
    /**
     * Creates or reopens ReportEditorRowView under the current namespace and runs its body:
     * binding calls, three constants, then method definitions, in that order. preCompiledClass
     * pushes a scope for the body and postCompiledClass in the finally pops it even when a call
     * raises, so the thread context stays balanced.
     */
    public IRubyObject class_0$RUBY$ReportEditorRowView(ThreadContext context, IRubyObject self, Block block) {
        Ruby runtime = context.getRuntime();
        IRubyObject nil = runtime.getNil();
        
        // ApplicationView must already be defined as a constant at this point; prepareSuperClass
        // raises a Ruby error if the value found is not a class.
        RubyClass superClass = RuntimeHelpers.prepareSuperClass(runtime, getConstant(context, "ApplicationView", 0));
        
        RubyClass rowViewClass;
        // defineOrGetClassUnder returns the existing class if ReportEditorRowView was already
        // defined, so a second load reopens it instead of making another class.
        context.preCompiledClass(rowViewClass = RuntimeHelpers.prepareClassNamespace(context, nil).defineOrGetClassUnder("ReportEditorRowView", superClass), new String[0]);
        // the class body runs in the scope pushed by preCompiledClass
        Arrays.fill(context.getCurrentScope().getValues(), nil);
        
        try {
            setPosition(context, 1);
            // set_java_class receives the string report_editor_row.ReportEditorRow, literal 0.
            getCallSite(0).call(context, rowViewClass, rowViewClass, runtime.newStringShared(getByteList(0)));
            setPosition(context, 3);
            
            CallSite site = getCallSite(1);
            
            // raw_mapping is passed the symbol :initial_type_value, the name of a method defined
            // later in this body, and nil.
            RubySymbol newSymbol = getSymbol(runtime, 0, "initial_type_value");context.pollThreadEvents();
            site.call(context, rowViewClass, rowViewClass, newSymbol, nil);
            setPosition(context, 4);
            // Maps type_combo_box.selected_item to the model's :type, with translate_using built
            // from literals 2 to 7 taken as pairs: date to Date, category to Category, billable to
            // Billable.
            getCallSite(2).call(context, rowViewClass, rowViewClass, RuntimeHelpers.constructHash(runtime, getSymbol(runtime, 1, "view"), runtime.newStringShared(getByteList(1)), getSymbol(runtime, 2, "model"), getSymbol(runtime, 3, "type"), getSymbol(runtime, 4, "translate_using"), RuntimeHelpers.constructHash(runtime, runtime.newStringShared(getByteList(2)), runtime.newStringShared(getByteList(3)), runtime.newStringShared(getByteList(4)), runtime.newStringShared(getByteList(5)), runtime.newStringShared(getByteList(6)), runtime.newStringShared(getByteList(7)))));
            setPosition(context, 5);
            // Maps specifier_combo_box.selected_item to the model's :selected_parameter with no
            // translation.
            getCallSite(3).call(context, rowViewClass, rowViewClass, RuntimeHelpers.constructHash(runtime, getSymbol(runtime, 5, "view"), runtime.newStringShared(getByteList(8)), getSymbol(runtime, 6, "model"), getSymbol(runtime, 7, "selected_parameter")));
            setPosition(context, 6);
            // Maps parameter_text_field.text to :text_parameter through the pair
            // [:from_text_parameter, :to_text_parameter], both defined below; those methods turn
            // year/month/day text into a date picker value and back.
            getCallSite(4).call(context, rowViewClass, rowViewClass, RuntimeHelpers.constructHash(runtime, getSymbol(runtime, 8, "view"), runtime.newStringShared(getByteList(9)), getSymbol(runtime, 9, "model"), getSymbol(runtime, 10, "text_parameter"), getSymbol(runtime, 11, "using"), RubyArray.newArrayNoCopy(runtime, RuntimeHelpers.constructObjectArray(getSymbol(runtime, 12, "from_text_parameter"), getSymbol(runtime, 13, "to_text_parameter")))));
            setPosition(context, 12);
            // Empty, so for the Date type every membership test against it is false and
            // specifier_combo_box_item_state_changed hides parameter_text_field.
            context.setConstantInCurrent("DATE_SELECTION_TYPES_WITH_A_TEXT_VALUE", runtime.newArray());
            setPosition(context, 14);
            // Also empty, so for the Date type the qualifier label is always hidden.
            context.setConstantInCurrent("DATE_SELECTION_TYPES_WITH_A_LABEL_VALUE", runtime.newArray());
            setPosition(context, 15);
            // Specifiers is, is not, after and before (literals 10 to 13); for the Date type only
            // these show the date picker, and to_text_parameter formats a date only when one of
            // them is selected.
            context.setConstantInCurrent("DATE_SELECTION_TYPES_WITH_A_DATE_VALUE", RubyArray.newArrayNoCopy(runtime, RuntimeHelpers.constructObjectArray(runtime.newStringShared(getByteList(10)), runtime.newStringShared(getByteList(11)), runtime.newStringShared(getByteList(12)), runtime.newStringShared(getByteList(13)))));
            // Each def that follows registers a Java method of this object as a Ruby instance
            // method; the Java name string must match the method name here exactly, and the
            // numbers after the local names give the arity and argument counts. load takes no
            // arguments.
            setPosition(context, 17);
            
            // line 17
            RuntimeHelpers.def(context, rowViewClass, this, "load", "method__1$RUBY$load", new String[0], 0, 0, 0, -1, CallConfiguration.FRAME_ONLY);
            setPosition(context, 21);
            
            // initial_type_value takes model and transfer.
            RuntimeHelpers.def(context, rowViewClass, this, "initial_type_value", "method__2$RUBY$initial_type_value", RuntimeHelpers.constructStringArray("model", "transfer"), 2, 2, 0, -1, CallConfiguration.FRAME_ONLY);
            setPosition(context, 25);
            
            // Arity -2 means one required argument plus one optional, matching the explicit count
            // check in the method; it gets a full scope, which its each block captures.
            RuntimeHelpers.def(context, rowViewClass, this, "setup_type_combo_box_values", "method__3$RUBY$setup_type_combo_box_values", RuntimeHelpers.constructStringArray("type", "specifier"), -2, 1, 1, -1, CallConfiguration.FRAME_AND_SCOPE);
            setPosition(context, 40);
            
            // to_text_parameter and from_text_parameter each take exactly one argument.
            RuntimeHelpers.def(context, rowViewClass, this, "to_text_parameter", "method__4$RUBY$to_text_parameter", RuntimeHelpers.constructStringArray("parameter_text_value", "calendar", "day", "month", "year"), 1, 1, 0, -1, CallConfiguration.FRAME_AND_DUMMY_SCOPE);
            setPosition(context, 53);
            
            RuntimeHelpers.def(context, rowViewClass, this, "from_text_parameter", "method__5$RUBY$from_text_parameter", RuntimeHelpers.constructStringArray("text_parameter", "match", "date"), 1, 1, 0, -1, CallConfiguration.FRAME_ONLY);
            setPosition(context, 64);
            
            // Item listener for the type combo box, taking one event.
            RuntimeHelpers.def(context, rowViewClass, this, "type_combo_box_item_state_changed", "method__6$RUBY$type_combo_box_item_state_changed", RuntimeHelpers.constructStringArray("event"), 1, 1, 0, -1, CallConfiguration.FRAME_ONLY);
            setPosition(context, 69);
            
            // Item listener for the specifier combo box, taking one event.
            RuntimeHelpers.def(context, rowViewClass, this, "specifier_combo_box_item_state_changed", "method__7$RUBY$specifier_combo_box_item_state_changed", RuntimeHelpers.constructStringArray("event"), 1, 1, 0, -1, CallConfiguration.FRAME_AND_DUMMY_SCOPE);
            setPosition(context, 88);
            
            // define_signal names the signal update_component_visibility and its handler
            // process_visibility_settings, which is registered right after this call.
            site = getCallSite(168);
            
            site.call(context, rowViewClass, rowViewClass, RuntimeHelpers.constructHash(runtime, getSymbol(runtime, 14, "name"), getSymbol(runtime, 15, "update_component_visibility"), getSymbol(runtime, 16, "handler"), getSymbol(runtime, 17, "process_visibility_settings")));
            // process_visibility_settings is defined last, and its definition is the value the
            // class body returns.
            setPosition(context, 89);
            
            // line 89
            return RuntimeHelpers.def(context, rowViewClass, this, "process_visibility_settings", "method__8$RUBY$process_visibility_settings", RuntimeHelpers.constructStringArray("model", "transfer"), 2, 2, 0, -1, CallConfiguration.FRAME_AND_SCOPE);
        } finally {
            // Pops the class scope whether the body finished or raised.
            context.postCompiledClass();
            
        }
    }
    
    /**
     * Looks up date_picker, asks it for its editor and sets that object's editable to false.
     */
    @JRubyMethod(name = "load", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__1$RUBY$load(ThreadContext context, IRubyObject self, Block block) {
        Ruby runtime = context.getRuntime();
        
        setPosition(context, 18);
        
        
        // date_picker is called as a bare name on self (site 6), and editor is sent to its result
        // (site 5).
        IRubyObject editor = getCallSite(5).call(context, self, 
        
        getCallSite(6).call(context, self, self));
        
        // An assignment whose receiver is self goes through its own site (8), so a writer callable
        // only on self still resolves; any other receiver uses site 7. The same choice recurs for
        // every attribute assignment below.
        CallSite editableSite = editor != self ? getCallSite(7) : getCallSite(8);
        
        // pollThreadEvents lets pending cross-thread events, such as a raise sent from another
        // thread, take effect here.
        RubyBoolean attrAsgnObj = runtime.getFalse();context.pollThreadEvents();
        return RuntimeHelpers.doAttrAsgn(editor, editableSite, attrAsgnObj, context, self);
    }
    
    /**
     * Array form of load: any argument makes checkArgumentCount raise ArgumentError before
     * delegating.
     */
    public IRubyObject method__1$RUBY$load(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return method__1$RUBY$load(context, self, block);
    }
    
    /**
     * Calls setup_type_combo_box_values(model.type, model.selected_parameter), so the specifier
     * list is rebuilt for the stored type and the stored specifier is reselected.
     */
    @JRubyMethod(name = "initial_type_value", frame = true, required = 2, optional = 0, rest = false)
    public IRubyObject method__2$RUBY$initial_type_value(ThreadContext context, IRubyObject self, IRubyObject model, IRubyObject transfer, Block block) {
        setPosition(context, 22);
        
        // model.type is evaluated before model.selected_parameter; both go to site 9, a call on
        // self.
        return getCallSite(9).call(context, self, self, getCallSite(10).call(context, self, model), getCallSite(11).call(context, self, model));
    }
    
    /**
     * Array form: exactly two arguments, passed on in order.
     */
    public IRubyObject method__2$RUBY$initial_type_value(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 2, 2);
        return method__2$RUBY$initial_type_value(context, self, args[0], args[1], block);
    }
    
    /**
     * Clears specifier_combo_box.model, fills it with the selection types for the given type, then
     * selects specifier unless it is nil. The type is matched after downcase against date,
     * category and billable, so Date, DATE and date all pick DEFINED_DATE_TYPES plus
     * ADDITIONAL_SELECTION_DATE_TYPES from ReportEditorRowModel; Category and Billable each pick
     * their single matching constant.
     */
    @JRubyMethod(name = "setup_type_combo_box_values", frame = true, required = 1, optional = 1, rest = false)
    public IRubyObject method__3$RUBY$setup_type_combo_box_values(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Ruby runtime = context.getRuntime();
        IRubyObject nil = runtime.getNil();
        
        DynamicScope currentScope = context.getCurrentScope();
        // Every local starts as nil before the arguments are stored.
        Arrays.fill(currentScope.getValues(), nil);
        
        // Only a count outside 1 to 2 reaches checkArgumentCount, which then raises ArgumentError.
        if (args.length < 1 || args.length > 2) {
            Arity.checkArgumentCount(runtime, args, 1, 2);
        }
        // type lives in local 0 and specifier in local 1; the each block below reaches these same
        // slots through its captured scope.
        currentScope.setValueZeroDepthZero(args[0]);
        // With one argument specifier is nil, which makes the method end before selecting
        // anything.
        if (args.length > 1) {
            currentScope.setValueOneDepthZero(args[1]);
        } else {context.pollThreadEvents();
            currentScope.setValueOneDepthZero(nil);
        }
        setPosition(context, 26);
        
        // specifier_combo_box.model.remove_all_elements runs before the refill, so repeated calls
        // never leave old entries ahead of the new ones.
        getCallSite(12).call(context, self, getCallSite(13).call(context, self, 
        
        getCallSite(14).call(context, self, self)));
        setPosition(context, 28);
        
        CallSite eachSite = getCallSite(15);
        // type.downcase is computed once and reused by every when test, so type must answer
        // downcase.
        IRubyObject caseValue = getCallSite(16).call(context, self, currentScope.getValueZeroDepthZeroOrNil(nil));
        context.pollThreadEvents();
        setPosition(context, 29);
        
        IRubyObject selectionTypes;
        IRubyObject isDate = 
        
        
        runtime.newStringShared(getByteList(2));
        
        // invokeEqqForCaseWhen sends === to the literal date with the downcased type as argument,
        // which for a String literal is plain equality; e.g. type Date gives date and takes this
        // branch.
        isDate = RuntimeHelpers.invokeEqqForCaseWhen(isDate, caseValue, getCallSite(17), context, self);
        
        if (isDate.isTrue()) {
            setPosition(context, 30);
            
            // ReportEditorRowModel is looked up through its own constant slot here (1) and again
            // below (4, 7, 10), one slot per reference.
            IRubyObject definedDateTypes = ((RubyModule) 
            
            getConstant(context, "ReportEditorRowModel", 1)).fastGetConstantFrom("DEFINED_DATE_TYPES");
            
            IRubyObject additionalDateTypes = ((RubyModule) 
            
            getConstant(context, "ReportEditorRowModel", 4)).fastGetConstantFrom("ADDITIONAL_SELECTION_DATE_TYPES");
            
            // Site 18 is +, sent to DEFINED_DATE_TYPES with ADDITIONAL_SELECTION_DATE_TYPES as
            // argument, so for array constants the defined types come before the additional ones
            // in the combo box.
            selectionTypes = getCallSite(18).call(context, self, 
            
            definedDateTypes, 
            
            additionalDateTypes);
        } else {
            setPosition(context, 31);
            IRubyObject isCategory = 
            
            runtime.newStringShared(getByteList(4));
            
            // Reached only when the type is not date; category is compared with the same downcased
            // value.
            isCategory = RuntimeHelpers.invokeEqqForCaseWhen(isCategory, caseValue, getCallSite(21), context, self);
            
            if (isCategory.isTrue()) {
                setPosition(context, 32);
                selectionTypes = 
                
                ((RubyModule) 
                
                getConstant(context, "ReportEditorRowModel", 7)).fastGetConstantFrom("CATEGORY_SELECTION_TYPES");
            } else {
                setPosition(context, 33);
                IRubyObject isBillable = 
                
                runtime.newStringShared(getByteList(6));
                
                // billable is tried last.
                isBillable = RuntimeHelpers.invokeEqqForCaseWhen(isBillable, caseValue, getCallSite(23), context, self);
                
                if (isBillable.isTrue()) {
                    setPosition(context, 34);
                    selectionTypes = 
                    
                    ((RubyModule) 
                    
                    getConstant(context, "ReportEditorRowModel", 10)).fastGetConstantFrom("BILLABLE_SELECTION_TYPES");
                } else {
                    // No branch matched, so the case yields nil, which is what each is sent to
                    // below.
                    selectionTypes = nil;
                }
            }
        }
        
        // Sends each to the chosen types with the cached block, which adds one element per
        // iteration.
        eachSite.callIter(context, self, selectionTypes, RuntimeHelpers.createBlock(context, self, getSetupBlockBody(context)));
        
        setPosition(context, 37);
        
        // The block overwrites local 0 with items but never touches local 1, so specifier still
        // holds the argument; if it is nil the method returns nil here.
        if (getCallSite(28).call(context, self, currentScope.getValueOneDepthZeroOrNil(nil)).isTrue()) {
            return nil;
        }
        // specifier_combo_box.model.selected_item = specifier; the result of that assignment is
        // the method's return value.
        IRubyObject comboModel = getCallSite(29).call(context, self, getCallSite(30).call(context, self, self));
        return RuntimeHelpers.doAttrAsgn(comboModel, comboModel != self ? getCallSite(31) : getCallSite(32), currentScope.getValueOneDepthZeroOrNil(nil), context, self);
    }
    
    /**
     * Adds one item to specifier_combo_box.model with add_element, reading the item back from the
     * captured scope it was just stored in.
     */
    public IRubyObject block_0$RUBY$__block__(ThreadContext context, IRubyObject self, IRubyObject item) {
        Ruby runtime = context.getRuntime(); IRubyObject nil = runtime.getNil();
        DynamicScope currentScope = context.getCurrentScope();
        
        // the block argument is kept in the enclosing method's first local
        currentScope.getNextCapturedScope().setValueZeroDepthZero(item);
        // The loop restarts the body when a redo is raised inside it; every normal path returns
        // from within the try.
        while (true) {
            try {
                setPosition(context, 35);
                
                return getCallSite(25).call(context, self, 
                
                
                getCallSite(26).call(context, self, 
                
                getCallSite(27).call(context, self, self)), 
                
                
                
                currentScope.getNextCapturedScope().getValueZeroDepthZeroOrNil(nil));
            } catch (JumpException.RedoJump rj) {}
        }
    }
    /**
     * Builds the one-parameter block body on first use and caches it in setupBlockBody; the name
     * string must match the block method above.
     */
    private BlockBody getSetupBlockBody(ThreadContext context) {
        BlockBody blockBody = setupBlockBody;
        if (blockBody == null) {
            setupBlockBody = blockBody = RuntimeHelpers.createCompiledBlockBody(context, this, "block_0$RUBY$__block__", 1, new String[0], false, BlockBody.ARRAY, true);
        }
        return blockBody;
    }
    
    /**
     * Returns the text the parameter field should hold: year/month/day from the date picker when
     * the type combo box shows Date and the specifier is in
     * DATE_SELECTION_TYPES_WITH_A_DATE_VALUE, otherwise parameter_text_value unchanged.
     * from_text_parameter reads this format back, so both must keep the same separator and field
     * order.
     */
    @JRubyMethod(name = "to_text_parameter", frame = true, required = 1, optional = 0, rest = false)
    public IRubyObject method__4$RUBY$to_text_parameter(ThreadContext context, IRubyObject self, IRubyObject parameter_text_value, Block block) {
        Ruby runtime = context.getRuntime();
        
        setPosition(context, 41);
        
        // Sends == to the literal Date with type_combo_box.selected_item as argument; the capital
        // D matters here, since unlike setup_type_combo_box_values no downcase is applied.
        IRubyObject showsDateValue = getCallSite(33).call(context, self, 
        
        runtime.newStringShared(getByteList(3)), 
        
        getCallSite(34).call(context, self, 
        
        getCallSite(35).call(context, self, self)));
        // Acts as &&: the membership test runs only when the type check passed, and otherwise the
        // false result stays in showsDateValue.
        if (showsDateValue.isTrue()) {
            
            // DATE_SELECTION_TYPES_WITH_A_DATE_VALUE.member?(specifier_combo_box.selected_item);
            // e.g. after takes the date path, while a specifier outside is, is not, after and
            // before falls through to the else branch.
            showsDateValue = getCallSite(36).call(context, self, 
            
            getConstant(context, "DATE_SELECTION_TYPES_WITH_A_DATE_VALUE", 13), 
            
            getCallSite(37).call(context, self, 
            
            getCallSite(38).call(context, self, self)));
        }
        if (showsDateValue.isTrue()) {
            // the picked date is written out as year/month/day
            setPosition(context, 42);
            
            // java.util.Calendar.instance returns a new Calendar on each call, so nothing is
            // shared between calls.
            IRubyObject calendar = getCallSite(39).call(context, self, 
            
            getCallSite(40).call(context, self, 
            
            getCallSite(41).call(context, self, 
            
            getCallSite(42).call(context, self, self))));
            setPosition(context, 43);
            
            // calendar.time = date_picker.date must run before the get calls, otherwise they would
            // read the moment the Calendar was created.
            RuntimeHelpers.doAttrAsgn(calendar, calendar != self ? getCallSite(43) : getCallSite(44), 
            
            getCallSite(45).call(context, self, 
            
            getCallSite(46).call(context, self, self)), context, self);
            setPosition(context, 44);
            
            // calendar.get(Calendar::DATE) is the day of the month, starting at 1.
            IRubyObject day = getCallSite(47).call(context, self, calendar, 
            
            ((RubyModule) 
            
            getCallSite(48).call(context, self, 
            
            getCallSite(49).call(context, self, 
            
            getCallSite(50).call(context, self, self)))).fastGetConstantFrom("DATE"));
            setPosition(context, 45);
            
            // Calendar MONTH counts from 0, so site 58 adds 1: a MONTH value of 2 is written as 3.
            // from_text_parameter subtracts the 1 again.
            IRubyObject month = getCallSite(58).call(context, self, 
            
            getCallSite(59).call(context, self, calendar, 
            
            ((RubyModule) 
            
            getCallSite(60).call(context, self, 
            
            getCallSite(61).call(context, self, 
            
            getCallSite(62).call(context, self, self)))).fastGetConstantFrom("MONTH")), 
            
            RubyFixnum.one(runtime));
            setPosition(context, 46);
            
            // calendar.get(Calendar::YEAR), the full year number.
            IRubyObject year = getCallSite(70).call(context, self, calendar, 
            
            ((RubyModule) 
            
            getCallSite(71).call(context, self, 
            
            getCallSite(72).call(context, self, 
            
            getCallSite(73).call(context, self, self)))).fastGetConstantFrom("YEAR"));
            setPosition(context, 47);
            
            // Joins year, month and day with literal 14, the / separator, each converted with
            // asString and without zero padding, so day 5 is written as 5 rather than 05.
            return runtime.newString().append(year.asString()).append(runtime.newStringShared(getByteList(14))).append(month.asString()).append(runtime.newStringShared(getByteList(14))).append(day.asString());
        } else {
            setPosition(context, 49);
            
            // Any other type or specifier passes the text through as is.
            return parameter_text_value;
        }
    }
    
    /**
     * Array form: exactly one argument.
     */
    public IRubyObject method__4$RUBY$to_text_parameter(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 1, 1);
        return method__4$RUBY$to_text_parameter(context, self, args[0], block);
    }
    
    /**
     * Takes text from parameter_text_field: if it holds three runs of digits separated by slashes,
     * read as year/month/day, the date picker is set to that day and an empty string is returned;
     * otherwise the text comes back unchanged. Groups a/b/c give Calendar.set(a, b - 1, c), so a
     * middle group of 3 becomes MONTH index 2, the reverse of to_text_parameter.
     */
    @JRubyMethod(name = "from_text_parameter", frame = true, required = 1, optional = 0, rest = false)
    public IRubyObject method__5$RUBY$from_text_parameter(ThreadContext context, IRubyObject self, IRubyObject text_parameter, Block block) {
        Ruby runtime = context.getRuntime();
        
        setPosition(context, 54);
        
        CallSite matchSite = getCallSite(81);
        // The regexp is created once and reused; it has no anchors, so digits/digits/digits
        // anywhere in the text match and surrounding text is ignored.
        if (matchRegexp == null) {
            matchRegexp = RubyRegexp.newRegexp(runtime, "(\\d+)\\/(\\d+)\\/(\\d+)", 0);
        }
        // match is sent to the regexp with the text, giving match data or nil; nil, like false,
        // takes the else branch.
        IRubyObject match = matchSite.call(context, self, matchRegexp, text_parameter);
        if (match.isTrue()) {
            // year/month/day text goes into the date picker and the text is cleared
            setPosition(context, 55);
            
            // java.util.Calendar.instance starts at the current moment; the set below replaces
            // only year, month and day, so the time of day stays that of the call.
            IRubyObject date = getCallSite(82).call(context, self, 
            
            getCallSite(83).call(context, self, 
            
            getCallSite(84).call(context, self, 
            
            getCallSite(85).call(context, self, self))));
            setPosition(context, 56);
            
            // date.set(match[1].to_i, match[2].to_i - 1, match[3].to_i); a Calendar is lenient by
            // default, so a month group of 13 gives index 12 and rolls into the next year instead
            // of failing.
            getCallSite(86).call(context, self, date, 
            
            getCallSite(87).call(context, self, 
            
            getCallSite(88).call(context, self, match, RubyFixnum.one(runtime))), 
            
            getCallSite(89).call(context, self, 
            
            getCallSite(90).call(context, self, 
            
            getCallSite(91).call(context, self, match, RubyFixnum.two(runtime))), 
            
            RubyFixnum.one(runtime)), 
            
            getCallSite(92).call(context, self, 
            
            getCallSite(93).call(context, self, match, RubyFixnum.three(runtime))));
            setPosition(context, 57);
            
            // date_picker.date = date.time, the Calendar turned into a java.util.Date through its
            // time property.
            IRubyObject datePicker = getCallSite(94).call(context, self, self);
            RuntimeHelpers.doAttrAsgn(datePicker, datePicker != self ? getCallSite(95) : getCallSite(96), 
            
            getCallSite(97).call(context, self, date), context, self);
            setPosition(context, 58);
            
            // Literal 15 is the empty string; the parsed date is now held by the picker.
            return runtime.newStringShared(getByteList(15));
        } else {
            setPosition(context, 60);
            // Text without the pattern, including an empty string, is returned as given.
            return text_parameter;
        }
    }
    
    /**
     * Array form: exactly one argument.
     */
    public IRubyObject method__5$RUBY$from_text_parameter(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 1, 1);
        return method__5$RUBY$from_text_parameter(context, self, args[0], block);
    }
    
    /**
     * Repopulates the specifier list when a type is selected. A combo box change delivers one
     * event for the item deselected and one for the item selected, so only state_change ==
     * ItemEvent::SELECTED acts; any other event returns nil and changes nothing.
     */
    @JRubyMethod(name = "type_combo_box_item_state_changed", frame = true, required = 1, optional = 0, rest = false)
    public IRubyObject method__6$RUBY$type_combo_box_item_state_changed(ThreadContext context, IRubyObject self, IRubyObject event, Block block) {
        Ruby runtime = context.getRuntime();
        IRubyObject nil = runtime.getNil();
        
        setPosition(context, 65);
        
        // event.state_change is read once, before the constant lookup.
        IRubyObject stateChange = getCallSite(99).call(context, self, event);
        
        // java.awt.event.ItemEvent is reached as a chain of Ruby calls on self, and SELECTED is
        // read from it; the result must be a module or class for the cast to succeed.
        IRubyObject fetchConstant = ((RubyModule) 
        
        getCallSite(100).call(context, self, 
        
        getCallSite(101).call(context, self, 
        
        getCallSite(102).call(context, self, 
        
        getCallSite(103).call(context, self, self))))).fastGetConstantFrom("SELECTED");
        
        // Site 98 sends == to the state change with SELECTED as argument.
        if (getCallSite(98).call(context, self, 
        
        stateChange, 
        
        fetchConstant).isTrue()) {
            setPosition(context, 66);
            
            // setup_type_combo_box_values(event.item) with one argument, so specifier is nil and
            // nothing is preselected after the refill.
            return getCallSite(113).call(context, self, self, 
            
            getCallSite(114).call(context, self, event));
        } else {context.pollThreadEvents();
            return nil;
        }
    }
    
    /**
     * Array form: exactly one argument.
     */
    public IRubyObject method__6$RUBY$type_combo_box_item_state_changed(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 1, 1);
        return method__6$RUBY$type_combo_box_item_state_changed(context, self, args[0], block);
    }
    
    /**
     * On SELECTED, shows or hides parameter_text_field, qualifier_label and date_picker for the
     * chosen specifier, based on the type combo box's current item. Date: each component's
     * visibility is membership of event.item in its DATE_SELECTION_TYPES_WITH_A_ constant, so with
     * the constants above only the picker can appear, and only for is, is not, after or before.
     * Category: text field shown, label and picker hidden. Billable: all three hidden. Any other
     * type returns nil without changes.
     */
    @JRubyMethod(name = "specifier_combo_box_item_state_changed", frame = true, required = 1, optional = 0, rest = false)
    public IRubyObject method__7$RUBY$specifier_combo_box_item_state_changed(ThreadContext context, IRubyObject self, IRubyObject event, Block block) {
        Ruby runtime = context.getRuntime();
        IRubyObject nil = runtime.getNil();
        
        setPosition(context, 70);
        
        IRubyObject stateChange = getCallSite(116).call(context, self, event);
        
        IRubyObject fetchConstant = ((RubyModule) 
        
        getCallSite(117).call(context, self, 
        
        getCallSite(118).call(context, self, 
        
        getCallSite(119).call(context, self, 
        
        getCallSite(120).call(context, self, self))))).fastGetConstantFrom("SELECTED");
        
        if (getCallSite(115).call(context, self, 
        
        stateChange, 
        
        fetchConstant).isTrue()) {
            setPosition(context, 72);
            
            // type_combo_box.selected_item is read once as the case value and compared
            // case-sensitively with Date, Category and Billable, literals 3, 5 and 7.
            IRubyObject caseValue = getCallSite(130).call(context, self, 
            
            getCallSite(131).call(context, self, self));context.pollThreadEvents();
            setPosition(context, 73);
            
            IRubyObject isDate = 
            
            
            runtime.newStringShared(getByteList(3));
            
            // Date === selected type, plain string equality.
            isDate = RuntimeHelpers.invokeEqqForCaseWhen(isDate, caseValue, getCallSite(132), context, self);
            
            if (isDate.isTrue()) {
                setPosition(context, 74);
                
                // parameter_text_field.visible =
                // DATE_SELECTION_TYPES_WITH_A_TEXT_VALUE.member?(event.item); with the empty
                // constant this is always false.
                IRubyObject textField = getCallSite(133).call(context, self, self);
                RuntimeHelpers.doAttrAsgn(textField, textField != self ? getCallSite(134) : getCallSite(135), 
                
                getCallSite(136).call(context, self, 
                
                getConstant(context, "DATE_SELECTION_TYPES_WITH_A_TEXT_VALUE", 14), 
                
                getCallSite(137).call(context, self, event)), context, self);
                setPosition(context, 75);
                
                // qualifier_label.visible follows DATE_SELECTION_TYPES_WITH_A_LABEL_VALUE the same
                // way, so it is always false too.
                IRubyObject qualifierLabel = getCallSite(138).call(context, self, self);
                RuntimeHelpers.doAttrAsgn(qualifierLabel, qualifierLabel != self ? getCallSite(139) : getCallSite(140), 
                
                getCallSite(141).call(context, self, 
                
                getConstant(context, "DATE_SELECTION_TYPES_WITH_A_LABEL_VALUE", 15), 
                
                getCallSite(142).call(context, self, event)), context, self);
                setPosition(context, 76);
                
                // date_picker.visible follows DATE_SELECTION_TYPES_WITH_A_DATE_VALUE; e.g. is not
                // gives true and any other specifier false. The assignment result is returned.
                IRubyObject datePicker = getCallSite(143).call(context, self, self);
                return RuntimeHelpers.doAttrAsgn(datePicker, datePicker != self ? getCallSite(144) : getCallSite(145), 
                
                getCallSite(146).call(context, self, 
                
                getConstant(context, "DATE_SELECTION_TYPES_WITH_A_DATE_VALUE", 16), 
                
                getCallSite(147).call(context, self, event)), context, self);
            } else {
                setPosition(context, 77);
                IRubyObject isCategory = 
                
                runtime.newStringShared(getByteList(5));
                
                // Category branch: the text field is made visible and the label and picker hidden,
                // whatever specifier was chosen.
                isCategory = RuntimeHelpers.invokeEqqForCaseWhen(isCategory, caseValue, getCallSite(148), context, self);
                if (isCategory.isTrue()) {
                    setPosition(context, 78);
                    
                    IRubyObject textField = getCallSite(149).call(context, self, self);
                    CallSite site = textField != self ? getCallSite(150) : getCallSite(151);
                    RubyBoolean visible = runtime.getTrue();context.pollThreadEvents();
                    RuntimeHelpers.doAttrAsgn(textField, site, visible, context, self);
                    setPosition(context, 79);
                    
                    IRubyObject qualifierLabel = getCallSite(152).call(context, self, self);
                    CallSite site1 = qualifierLabel != self ? getCallSite(153) : getCallSite(154);
                    RubyBoolean visible1 = runtime.getFalse();context.pollThreadEvents();
                    RuntimeHelpers.doAttrAsgn(qualifierLabel, site1, visible1, context, self);
                    setPosition(context, 80);
                    
                    IRubyObject datePicker = getCallSite(155).call(context, self, self);
                    CallSite site2 = datePicker != self ? getCallSite(156) : getCallSite(157);
                    RubyBoolean visible2 = runtime.getFalse();context.pollThreadEvents();
                    return RuntimeHelpers.doAttrAsgn(datePicker, site2, visible2, context, self);
                } else {
                    setPosition(context, 81);
                    IRubyObject isBillable = 
                    
                    runtime.newStringShared(getByteList(7));
                    
                    // Billable branch: all three components are hidden whatever the specifier.
                    isBillable = RuntimeHelpers.invokeEqqForCaseWhen(isBillable, caseValue, getCallSite(158), context, self);
                    if (isBillable.isTrue()) {
                        setPosition(context, 82);
                        
                        IRubyObject textField = getCallSite(159).call(context, self, self);
                        CallSite site = textField != self ? getCallSite(160) : getCallSite(161);
                        RubyBoolean visible = runtime.getFalse();context.pollThreadEvents();
                        RuntimeHelpers.doAttrAsgn(textField, site, visible, context, self);
                        setPosition(context, 83);
                        
                        IRubyObject qualifierLabel = getCallSite(162).call(context, self, self);
                        CallSite site1 = qualifierLabel != self ? getCallSite(163) : getCallSite(164);
                        RubyBoolean visible1 = runtime.getFalse();context.pollThreadEvents();
                        RuntimeHelpers.doAttrAsgn(qualifierLabel, site1, visible1, context, self);
                        setPosition(context, 84);
                        
                        IRubyObject datePicker = getCallSite(165).call(context, self, self);
                        CallSite site2 = datePicker != self ? getCallSite(166) : getCallSite(167);
                        RubyBoolean visible2 = runtime.getFalse();context.pollThreadEvents();
                        return RuntimeHelpers.doAttrAsgn(datePicker, site2, visible2, context, self);
                    } else {
                        // A type matched by no branch leaves all visibilities as they were.
                        return nil;
                    }
                }
            }
        } else {context.pollThreadEvents();
            // DESELECTED events are ignored.
            return nil;
        }
    }
    
    /**
     * Array form: exactly one argument.
     */
    public IRubyObject method__7$RUBY$specifier_combo_box_item_state_changed(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 1, 1);
        return method__7$RUBY$specifier_combo_box_item_state_changed(context, self, args[0], block);
    }
    
    /**
     * Applies the visibility settings hash transfer: for each of its keys, :add sets
     * add_label.visible, :delete sets delete_label.visible and :label sets qualifier_label.visible
     * to transfer[key]; other keys are skipped. E.g. a hash mapping :add to true and :label to
     * false shows add_label, hides qualifier_label and leaves delete_label as it was.
     */
    @JRubyMethod(name = "process_visibility_settings", frame = true, required = 2, optional = 0, rest = false)
    public IRubyObject method__8$RUBY$process_visibility_settings(ThreadContext context, IRubyObject self, IRubyObject model, IRubyObject transfer, Block block) {
        Ruby runtime = context.getRuntime();
        IRubyObject nil = runtime.getNil();
        
        DynamicScope currentScope = context.getCurrentScope();
        Arrays.fill(currentScope.getValues(), nil);
        
        // transfer must sit in local 1: the block reads transfer[key] from that slot of the
        // captured scope, not from a parameter.
        currentScope.setValueZeroDepthZero(model);
        currentScope.setValueOneDepthZero(transfer);
        setPosition(context, 90);
        
        // transfer.keys.each with the cached block; keys gives its own array, so the block sees
        // every key present when the loop starts.
        return getCallSite(169).callIter(context, self, 
        
        getCallSite(170).call(context, self, 
        
        currentScope.getValueOneDepthZeroOrNil(nil)), RuntimeHelpers.createBlock(context, self, getVisibilityBlockBody(context)));
    }
    
    /**
     * Handles one key by comparing it with :add, :delete and :label in that order through ===,
     * which for symbols is equality, and setting the matching label's visible to transfer[key];
     * the hash itself comes from local 1 of the enclosing scope.
     */
    public IRubyObject block_1$RUBY$__block__(ThreadContext context, IRubyObject self, IRubyObject key) {
        Ruby runtime = context.getRuntime(); IRubyObject nil = runtime.getNil();
        
        DynamicScope currentScope = context.getCurrentScope();
        
        while (true) {
            try {
                setPosition(context, 91);
                
                // Polled once per key, before any comparison.
                context.pollThreadEvents();
                setPosition(context, 92);
                
                IRubyObject isAdd = 
                
                getSymbol(runtime, 18, "add");
                
                isAdd = RuntimeHelpers.invokeEqqForCaseWhen(isAdd, key, getCallSite(171), context, self);
                
                if (isAdd.isTrue()) {
                    setPosition(context, 93);
                    
                    IRubyObject label = getCallSite(172).call(context, self, self);
                    // add_label.visible = transfer[:add]; the assignment result is the block's
                    // value.
                    return RuntimeHelpers.doAttrAsgn(label, label != self ? getCallSite(173) : getCallSite(174), 
                    
                    getCallSite(175).call(context, self, 
                    
                    currentScope.getNextCapturedScope().getValueOneDepthZeroOrNil(nil), 
                    
                    getSymbol(runtime, 19, "add")), context, self);
                } else {
                    setPosition(context, 94);
                    IRubyObject isDelete = 
                    
                    getSymbol(runtime, 20, "delete");
                    
                    isDelete = RuntimeHelpers.invokeEqqForCaseWhen(isDelete, key, getCallSite(176), context, self);
                    
                    if (isDelete.isTrue()) {
                        setPosition(context, 95);
                        
                        IRubyObject label = getCallSite(177).call(context, self, self);
                        // delete_label.visible = transfer[:delete].
                        return RuntimeHelpers.doAttrAsgn(label, label != self ? getCallSite(178) : getCallSite(179), 
                        
                        getCallSite(180).call(context, self, 
                        
                        currentScope.getNextCapturedScope().getValueOneDepthZeroOrNil(nil), 
                        
                        getSymbol(runtime, 21, "delete")), context, self);
                    } else {
                        setPosition(context, 96);
                        IRubyObject isLabel = 
                        
                        getSymbol(runtime, 22, "label");
                        
                        isLabel = RuntimeHelpers.invokeEqqForCaseWhen(isLabel, key, getCallSite(181), context, self);
                        
                        if (isLabel.isTrue()) {
                            setPosition(context, 97);
                            
                            IRubyObject label = getCallSite(182).call(context, self, self);
                            // The :label key drives qualifier_label.
                            return RuntimeHelpers.doAttrAsgn(label, label != self ? getCallSite(183) : getCallSite(184), 
                            
                            getCallSite(185).call(context, self, 
                            
                            currentScope.getNextCapturedScope().getValueOneDepthZeroOrNil(nil), 
                            
                            getSymbol(runtime, 23, "label")), context, self);
                        } else {
                            // Keys other than :add, :delete and :label leave every component
                            // unchanged.
                            return nil;
                        }
                    }
                }
            } catch (JumpException.RedoJump rj) {}
        }
    }
    /**
     * Cached like getSetupBlockBody; this block declares one parameter, key.
     */
    private BlockBody getVisibilityBlockBody(ThreadContext context) {
        BlockBody blockBody = visibilityBlockBody;
        if (blockBody == null) {
            visibilityBlockBody = blockBody = RuntimeHelpers.createCompiledBlockBody(context, this, "block_1$RUBY$__block__", 1, new String[] {"key"}, false, BlockBody.ARRAY, true);
        }
        return blockBody;
    }
    
    /**
     * Array form: exactly two arguments, model then transfer.
     */
    public IRubyObject method__8$RUBY$process_visibility_settings(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 2, 2);
        return method__8$RUBY$process_visibility_settings(context, self, args[0], args[1], block);
    }
    
    /**
     * Array form of the class body: accepts no arguments.
     */
    public IRubyObject class_0$RUBY$ReportEditorRowView(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return class_0$RUBY$ReportEditorRowView(context, self, block);
    }
    
    /**
     * Array form of __file__: accepts no arguments.
     */
    public IRubyObject __file__(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return __file__(context, self, block);
    }
    
    /**
     * Runs the whole file body: preLoad prepares a top-level context with no local names, and
     * postLoad in the finally undoes it even if the class body raises.
     */
    public IRubyObject load(ThreadContext context, IRubyObject self, IRubyObject[] args, Block block) {
        try {
            RuntimeHelpers.preLoad(context, new String[0]);
            return __file__(context, self, args, block);
        } finally {
            RuntimeHelpers.postLoad(context);
        }
    }
    static {
        // Literals by index: 0 the Java class name, 1, 8 and 9 the view paths, 2 to 7 the type
        // translation pairs and case labels, 10 to 13 the date specifiers, 14 the / separator, 15
        // the empty string returned by from_text_parameter.
        byteLists[14] = ByteList.create("/");
        byteLists[8] = ByteList.create("specifier_combo_box.selected_item");
        byteLists[9] = ByteList.create("parameter_text_field.text");
        byteLists[3] = ByteList.create("Date");
        byteLists[4] = ByteList.create("category");
        byteLists[2] = ByteList.create("date");
        byteLists[12] = ByteList.create("after");
        byteLists[0] = ByteList.create("report_editor_row.ReportEditorRow");
        byteLists[1] = ByteList.create("type_combo_box.selected_item");
        byteLists[7] = ByteList.create("Billable");
        byteLists[13] = ByteList.create("before");
        byteLists[6] = ByteList.create("billable");
        byteLists[11] = ByteList.create("is not");
        byteLists[5] = ByteList.create("Category");
        byteLists[10] = ByteList.create("is");
        byteLists[15] = ByteList.create("");
    }
    /**
     * Runs the file on its own: builds a runtime whose ARGV is args, then loads the script with
     * the top-level object as self. ApplicationView must be resolvable at once for the class body
     * to run; ReportEditorRowModel is needed only when setup_type_combo_box_values runs.
     */
    public static void main(String[] args) {
        report_editor_row_view script = new report_editor_row_view();
        RubyInstanceConfig config = new RubyInstanceConfig();
        
        config.setArgv(args);
        Ruby runtime = Ruby.newInstance(config);
        script.load(runtime.getCurrentContext(), runtime.getTopSelf(), IRubyObject.NULL_ARRAY, Block.NULL_BLOCK);
    }
    
    /**
     * Records this file and the given position on the thread context, which Ruby error backtraces
     * report for the statements that follow.
     */
    private static void setPosition(ThreadContext context, int position) {
        context.setFileAndLine("src/report_editor_row/report_editor_row_view.rb", position);
    }
    
    /**
     * Returns the shared literal at index 0 to 15; an index beyond 15 throws
     * ArrayIndexOutOfBoundsException.
     */
    private static final ByteList getByteList(int index) {
        return byteLists[index];
    }
    
    /**
     * The unchecked cast to T lets a checked Throwable leave without being wrapped or declared;
     * the RuntimeException return type is never produced but lets callers write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T{
        throw (T)e;
    }
}
