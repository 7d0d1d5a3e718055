/*
 * Defines a Ruby class TimelogEditController, a subclass of TimelogBaseController, when the script
 * is loaded into a JRuby runtime. Loading goes from load through __file__, which requires the base
 * controller file and then runs the class body. The class body sets the model and view names,
 * calls private, and binds three Ruby methods to the Java methods below. Each Ruby call is sent
 * through a numbered call site built in the constructor. setPosition records the Ruby file and
 * line before each step so errors and backtraces point at the right source line.
 */
package src.timelog_edit;

import java.util.Arrays;

import org.jruby.Ruby;
import org.jruby.RubyClass;
import org.jruby.RubyHash;
import org.jruby.RubyInstanceConfig;
import org.jruby.RubyModule;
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

public class timelog_edit_controller extends AbstractScript {

    /**
     * Holds the Class object looked up by this class's own name in the constructor; if that lookup
     * throws, the constructor rethrows it unchecked.
     */
    private final Class thisClass;

    /**
     * String arguments used by index: 0 is passed to require, 1 to set_model and 2 to set_view.
     * The static block fills them out of order, which is harmless because only the index links
     * each entry to its use.
     */
    static final private ByteList[] byteLists = new ByteList[3];

    static {
        byteLists[1] = ByteList
                .create("TimelogEditModel");
        byteLists[0] = ByteList
                .create("timelog_base_controller");
        byteLists[2] = ByteList
                .create("TimelogEditView");
    }

    /**
     * Every step below calls this first with a fixed line number, so a Ruby exception raised in
     * that step reports that file and line.
     */
    private static void setPosition(
            final ThreadContext context,
            final int lineNumber) {
        context.setFileAndLine(
                "src/timelog_edit/timelog_edit_controller.rb",
                lineNumber);
    }

    private static final ByteList getByteList(
            final int index) {
        return byteLists[index];
    }

    /**
     * The unchecked cast lets a checked Throwable pass through a method that declares none; T is
     * inferred at the call site, so the original throwable propagates unchanged. The
     * RuntimeException return type lets callers write "throw rethrow(e)", which satisfies Java's
     * flow analysis for the final field assignment.
     */
    private static <T extends Throwable> RuntimeException rethrow(
            final Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Top-level body of the script: requires the base controller and then runs the class body,
     * whose result becomes this method's result.
     */
    @JRubyMethod(
        name = "__file__",
        frame = true,
        required = 0,
        optional = 0,
        rest = false)

    public IRubyObject __file__(
            final ThreadContext context,
            final IRubyObject self,
            final Block block) {

        final Ruby ruby = context.getRuntime();

        setPosition(context, 0);

        // The require has to come first, because the class body resolves the constant
        // TimelogBaseController as its superclass.
        getCallSite(0)
                .call(
                        context, self, self,
                        ruby.newStringShared(
                                getByteList(0)));

        setPosition(context, 2);

        return class_0$RUBY$TimelogEditController(context, self, Block.NULL_BLOCK);
    }

    /**
     * Class body: resolves the superclass, opens or creates the class, and runs each body
     * statement in order inside a class scope.
     */
    public IRubyObject class_0$RUBY$TimelogEditController(
            final ThreadContext context,
            final IRubyObject self,
            final Block block) {

        final Ruby ruby = context.getRuntime();

        final IRubyObject nil = ruby.getNil();

        // Constant cache slot 0 holds TimelogBaseController; slot 1 is used for TimelogController
        // further down.
        RubyClass superClass =
                RuntimeHelpers.prepareSuperClass(
                        ruby,
                        getConstant(context,
                                "TimelogBaseController", 0));

        RubyModule parent =
                RuntimeHelpers.prepareClassNamespace(
                        context,
                        nil);

        // If a class of this name already exists under the namespace it is reopened; otherwise it
        // is created with the given superclass.
        RubyClass rubyClass =
                parent
                        .defineOrGetClassUnder(
                                "TimelogEditController", superClass);

        // Pushes the class-body scope with no local variable names; the finally block pops it with
        // postCompiledClass, so the scope is removed even when a step raises.
        context.preCompiledClass(
                rubyClass, new String[0]);

        // Sets any local slots of the new scope to Ruby nil, so they never hold Java null.
        Arrays
                .fill(context.getCurrentScope().getValues(),
                        nil);
        try {
            {
                setPosition(context, 3);

                // Sends set_model to the class itself with the string "TimelogEditModel".
                getCallSite(1)
                        .call(
                                context,
                                rubyClass,
                                rubyClass,
                                ruby.newStringShared(
                                        getByteList(1)));
            }
            {
                setPosition(context, 4);

                getCallSite(2)
                        .call(
                                context,
                                rubyClass,
                                rubyClass,
                                ruby.newStringShared(
                                        getByteList(2)));
            }
            {
                setPosition(context, 6);

                // Binds the Ruby method load, with one required parameter id, to the Java method
                // named by the string. The binding is by name, so renaming that Java method breaks
                // the definition.
                RuntimeHelpers
                        .def(
                                context,
                                rubyClass,
                                this,
                                "load",
                                "method__1$RUBY$load",
                                RuntimeHelpers.constructStringArray(
                                        "id"),
                                /* arity    */1, /* required */1,
                                /* optional */0,
                                /* rest     */-1,
                                CallConfiguration.FRAME_ONLY
                        );
            }
            {
                setPosition(context, 16);

                // Defines log_button_action_performed with no parameters. It uses a frame and
                // dummy scope, while the other two methods use a frame only.
                RuntimeHelpers
                        .def(
                                context,
                                rubyClass,
                                this,
                                "log_button_action_performed",
                                "method__2$RUBY$log_button_action_performed",
                                new String[0],
                                /* arity    */0, /* required */0,
                                /* optional */0,
                                /* rest     */-1,
                                CallConfiguration.FRAME_AND_DUMMY_SCOPE
                        );
            }
            {
                setPosition(context, 25);

                // Calls private with no arguments on the class. In the usual Ruby way this makes
                // methods defined after it private, so only update_all_model_properties is
                // private; load and log_button_action_performed stay public.
                getCallSite(26)
                        .call(
                                context,
                                rubyClass,
                                rubyClass);
            }
            {
                setPosition(context, 27);

                // The result of this last definition is returned as the value of the whole class
                // body.
                return RuntimeHelpers
                        .def(
                                context,
                                rubyClass,
                                this,
                                "update_all_model_properties",
                                "method__3$RUBY$update_all_model_properties",
                                new String[0],
                                /* arity    */0, /* required */0,
                                /* optional */0,
                                /* rest     */-1,
                                CallConfiguration.FRAME_ONLY
                        );
            }
        } finally {
            context.postCompiledClass();
        }
    }

    /**
     * Array-taking form: rejects any argument count other than zero, then delegates to the
     * fixed-arity form.
     */
    public IRubyObject class_0$RUBY$TimelogEditController(
            final ThreadContext context,
            final IRubyObject self,
            final IRubyObject[] args,
            final Block block) {

        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);

        return class_0$RUBY$TimelogEditController(context, self, block);
    }

    public IRubyObject __file__(
            final ThreadContext context,
            final IRubyObject self,
            final IRubyObject[] args,
            final Block block) {

        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);

        return __file__(context, self, block);
    }

    /**
     * Ruby load(id): asks the model to load categories, then fills the model either from defaults
     * or from a stored log, depending on id.
     */
    @JRubyMethod(
        name = "load",
        frame = true,
        required = 1,
        optional = 0,
        rest = false)

    public IRubyObject method__1$RUBY$load(
            final ThreadContext context,
            final IRubyObject self,
            final IRubyObject id, final Block block) {

        {
            setPosition(context, 7);

            // load_catagories is sent to the result of model, with no arguments; the name is used
            // as spelled.
            getCallSite(3)
                    .call(
                            context, self,
                            getCallSite(4)
                                    .call(
                                            context, self, self));
        }
        {
            // The branch depends only on id.nil?. For example, load(nil) calls
            // model.populate_from_defaults, while load(42) calls model.populate_from_log_id(42).
            setPosition(context, 9);

            if ((getCallSite(5).call(
                    context, self, id)).isTrue()) {
                {
                    setPosition(context, 12);

                    // The populate call's result is what load returns, on both branches.
                    return getCallSite(6)
                            .call(
                                    context, self,
                                    getCallSite(7).call(
                                            context, self,
                                            self));
                }
            } else {
                {
                    setPosition(context, 10);

                    return getCallSite(8)
                            .call(
                                    context, self,
                                    getCallSite(9).call(
                                            context, self,
                                            self),
                                    id);
                }
            }
        }

    }

    /**
     * Accepts exactly one argument, raising an ArgumentError otherwise, and passes args[0] on as
     * id.
     */
    public IRubyObject method__1$RUBY$load(
            final ThreadContext context,
            final IRubyObject self,
            final IRubyObject[] args,
            final Block block) {
        Arity.checkArgumentCount(context
                .getRuntime(), args, 1, 1);

        return method__1$RUBY$load(context, self, args[0], block);
    }

    @JRubyMethod(
        name = "log_button_action_performed",
        frame = true,
        required = 0,
        optional = 0,
        rest = false)

    public IRubyObject method__2$RUBY$log_button_action_performed(
            final ThreadContext context,
            final IRubyObject self,
            final Block block) {

        final Ruby ruby = context.getRuntime();

        final IRubyObject nil = ruby.getNil();

        {
            setPosition(context, 17);

            // Runs before the check and the save, so both act on the values it has just set.
            getCallSite(10)
                    .call(
                            context, self,
                            self);
        }
        {
            setPosition(context, 18);

            // If continue_saving_record? returns nil or false, nothing is saved, handed off or
            // closed, and the method returns nil.
            if ((getCallSite(11).call(
                    context, self, self)).isTrue()) {
                {
                    setPosition(context, 19);

                    getCallSite(12)
                            .call(
                                    context,
                                    self,
                                    getCallSite(13).call(
                                            context, self,
                                            self));
                }
                {
                    setPosition(context, 20);

                    // Constant slot 1 resolves TimelogController, and instance is sent to it; the
                    // result receives the log details.
                    IRubyObject timelogController =
                            getCallSite(14)
                                    .call(
                                            context,
                                            self,
                                            getConstant(context,
                                                    "TimelogController", 1));
                    CallSite assignSite;
                    // Both slots name current_log_details=. Slot 16 is a variable call site, which
                    // can reach a private setter as Ruby allows when the receiver is self. Slot 15
                    // is an ordinary site that respects visibility and is used for any other
                    // receiver.
                    assignSite =
                            (timelogController != self) ? getCallSite(15)
                                    : getCallSite(16);

                    RubyHash logDetails;
                    {
                        // Builds a hash of four entries read from the model. Note that the key
                        // category takes model.selected_category: a selected_category of "Admin"
                        // gives category: "Admin".
                        logDetails =
                                RubyHash.newHash(ruby);

                        // Symbol slots 0 to 3 cache :category, :billable, :message and :details.
                        // Each slot index must stay paired with one name.
                        logDetails.fastASet(getSymbol(ruby, 0, "category"),
                                getCallSite(17)
                                        .call(
                                                context,
                                                self,
                                                getCallSite(18).call(
                                                        context,
                                                        self,
                                                        self)));

                        logDetails.fastASet(getSymbol(ruby, 1, "billable"),
                                getCallSite(19)
                                        .call(
                                                context,
                                                self,
                                                getCallSite(20).call(
                                                        context,
                                                        self,
                                                        self)));

                        logDetails.fastASet(getSymbol(ruby, 2, "message"),
                                getCallSite(21)
                                        .call(
                                                context,
                                                self,
                                                getCallSite(22).call(
                                                        context,
                                                        self,
                                                        self)));

                        logDetails.fastASet(getSymbol(ruby, 3, "details"),
                                getCallSite(23)
                                        .call(
                                                context,
                                                self,
                                                getCallSite(24).call(
                                                        context,
                                                        self,
                                                        self)));
                    }
                    // Sends current_log_details= with the hash to the instance; the value of the
                    // assignment is discarded.
                    RuntimeHelpers.doAttrAsgn(timelogController, assignSite,
                            logDetails, context, self);

                }
                {
                    setPosition(context, 21);

                    // close runs only after the save and hand-off; its result is the handler's
                    // return value.
                    return getCallSite(25)
                            .call(
                                    context, self,
                                    self);
                }
            } else {

                // Result when the record should not be saved.
                return nil;

            }
        }

    }

    public IRubyObject method__2$RUBY$log_button_action_performed(
            final ThreadContext context,
            final IRubyObject self,
            final IRubyObject[] args,
            final Block block) {
        Arity.checkArgumentCount(context
                .getRuntime(), args, 0, 0);

        return method__2$RUBY$log_button_action_performed(context, self, block);
    }

    @JRubyMethod(
        name = "update_all_model_properties",
        frame = true,
        required = 0,
        optional = 0,
        rest = false)

    public IRubyObject method__3$RUBY$update_all_model_properties(
            final ThreadContext context,
            final IRubyObject self,
            final Block block) {

        final Ruby ruby = context.getRuntime();

        {
            setPosition(context, 28);

            // Symbol slots 4 to 9 hold these six names; message, billable and details get their
            // own slots here, separate from the slots used for the hash keys.
            return getCallSite(27)
                    .call(
                            context, self, self,
                            new IRubyObject[] {
                                    getCallSite(28).call(
                                            context, self, self),
                                    getSymbol(ruby, 4, "start_time"),
                                    getSymbol(ruby, 5, "end_time"),
                                    getSymbol(ruby, 6, "message"),
                                    getSymbol(ruby, 7,
                                            "selected_category"),
                                    getSymbol(ruby, 8, "billable"),
                                    getSymbol(ruby, 9, "details") });

        }

    }

    /**
     * Rejects any arguments; the Ruby method takes none.
     */
    public IRubyObject method__3$RUBY$update_all_model_properties(
            final ThreadContext context,
            final IRubyObject self,
            final IRubyObject[] args,
            final Block block) {
        Arity.checkArgumentCount(context
                .getRuntime(), args, 0, 0);

        return method__3$RUBY$update_all_model_properties(context, self, block);
    }

    /**
     * Standalone entry: creates a runtime whose ARGV is the command-line arguments, then loads
     * this script against the top-level self.
     */
    public static void main(final String[] args) {
        RubyInstanceConfig config = new RubyInstanceConfig();
        config.setArgv(args);
        Ruby ruby = Ruby.newInstance(config);

        final timelog_edit_controller script = new timelog_edit_controller();

        script.load(
                ruby.getCurrentContext(),
                ruby.getTopSelf(), IRubyObject.NULL_ARRAY,
                Block.NULL_BLOCK);
    }

    /**
     * Wraps the top-level body between preLoad and postLoad. The finally ensures postLoad runs
     * even when the require or the class body raises.
     */
    public IRubyObject load(
            final ThreadContext context,
            final IRubyObject self,
            final IRubyObject[] args,
            final Block block) {
        try {
            RuntimeHelpers.preLoad(context, new String[0]);

            return __file__(context, self, args, block);
        } finally {
            RuntimeHelpers.postLoad(context);
        }
    }

    public timelog_edit_controller() {
        try {
            thisClass = Class
                    .forName("src.timelog_edit.timelog_edit_controller");
        } catch (Throwable e) {
            throw rethrow(e);
        }

        this.filename = "src/timelog_edit/timelog_edit_controller.rb";
        // The nested calls fill a 29-slot array, with the innermost call setting slot 28 first.
        // Every index from 0 to 28 passed to getCallSite must match a slot here. Receiverless
        // calls with arguments use functional sites, bare names such as model use variable sites,
        // and calls on an explicit receiver use ordinary sites.
        this.callSites =
                setFunctionalCallSite(
                setFunctionalCallSite(
                setFunctionalCallSite(
                setCallSite(
                setVariableCallSite(
                setCallSite(
                setCallSite(
                setVariableCallSite(
                setCallSite(
                setVariableCallSite(
                setVariableCallSite(
                setFunctionalCallSite(
                setCallSite(
                setVariableCallSite(
                setCallSite(
                setCallSite(
                setVariableCallSite(
                setCallSite(
                setVariableCallSite(
                setCallSite(
                setVariableCallSite(
                setCallSite(
                setVariableCallSite(
                setCallSite(
                setVariableCallSite(
                setVariableCallSite(
                setVariableCallSite(
                setFunctionalCallSite(
                setVariableCallSite(
                        new CallSite[29],
                        28, "view_model"),
                        27, "update_model"),
                        26, "private"),
                        25, "close"),
                        24, "model"),
                        23, "details"),
                        22, "model"),
                        21, "message"),
                        20, "model"),
                        19, "billable"),
                        18, "model"),
                        17, "selected_category"),
                        16, "current_log_details="),
                        15, "current_log_details="),
                        14, "instance"),
                        13, "model"),
                        12, "save"),
                        11, "continue_saving_record?"),
                        10, "update_all_model_properties"),
                        9, "model"),
                        8, "populate_from_log_id"),
                        7, "model"),
                        6, "populate_from_defaults"),
                        5, "nil?"),
                        4, "model"),
                        3, "load_catagories"),
                        2, "set_view"),
                        1, "set_model"),
                        0, "require");

        // Sizes the symbol cache for slots 0 to 9 and the constant cache for slots 0 and 1. Adding
        // a new symbol or constant index requires raising these counts.
        initSymbols(10);
        initConstants(2);
    }
}
