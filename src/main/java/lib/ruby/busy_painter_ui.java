/*
 * Defines two Ruby classes in a JRuby runtime and ties them into the JXLayer and SwingX painting
 * classes: a busy-indicator painter that centres its trajectory, and a lockable layer UI that
 * animates that painter while it is locked. Loading runs __file__, which imports three Java
 * classes and then opens CenteredBusyPainter before BusyPainterUI. Both classes reach doPaint,
 * paintLayer and setDirty as reflective Method objects. Each is marked accessible once in
 * initialize and invoked later with unwrapped Java objects. A Swing timer that setLocked starts
 * and stops drives actionPerformed, which advances @frame_number, pushes it into @busy_painter and
 * calls setDirty(true) on the UI.
 */
package lib.ruby;

import java.util.Arrays;

import org.jruby.Ruby;
import org.jruby.RubyBoolean;
import org.jruby.RubyClass;
import org.jruby.RubyFixnum;
import org.jruby.RubyInstanceConfig;
import org.jruby.RubyModule;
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

/**
 * Holds the call sites, symbols, fixnums and constant slots set up in the constructor, and carries
 * the Ruby methods of both classes as Java methods. RuntimeHelpers.def binds each of those methods
 * by its exact Java name, so renaming one breaks the matching def.
 */
public class busy_painter_ui extends AbstractScript {
    private final Class $class;
    /**
     * Text for the Ruby strings, one entry per slot. Slots 0 to 2 hold the Java class names passed
     * to include_class. Slots 3, 5 and 6 hold method names for declared_method, and slot 4 holds
     * the element type for the to_java array conversion.
     */
    private static final ByteList[] byteLists = new ByteList[7];

    static {
        // Runs once at class load, before any instance exists; the methods read these entries by
        // index, so the statement order here does not matter.
        byteLists[4] = ByteList.create("org.jdesktop.jxlayer.plaf.effect.LayerEffect");
        byteLists[0] = ByteList.create("org.jdesktop.jxlayer.plaf.ext.LockableUI");
        byteLists[3] = ByteList.create("doPaint");
        byteLists[2] = ByteList.create("java.awt.geom.Ellipse2D");
        byteLists[1] = ByteList.create("org.jdesktop.swingx.painter.BusyPainter");
        byteLists[5] = ByteList.create("paintLayer");
        byteLists[6] = ByteList.create("setDirty");
    }
    
    /**
     * Each instance records the Ruby file name and fills the tables that the methods index into.
     */
    public busy_painter_ui() {
        try {
            // Class.forName can throw a checked exception, which is why the constructor body sits
            // in try/catch.
            this.$class = Class.forName("lib.ruby.busy_painter_ui");
            this.filename = "lib/ruby/busy_painter_ui.rb";
            // Registers 90 call sites, each pairing an index with the Ruby method name that
            // getCallSite(i) later dispatches. The nesting fills index 89 first and 0 last, and
            // each getCallSite index used below must match its name here, e.g. 28 is invoke and 84
            // is %. include_class, include, alias_method and locked? get functional sites. The
            // bare names java, javax, org and trajectory, and the self-receiver variants of
            // accessible= and frame=, get variable sites.
            this.callSites = setFunctionalCallSite(setFunctionalCallSite(setFunctionalCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setVariableCallSite(setCallSite(setVariableCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setFunctionalCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setFunctionalCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setFunctionalCallSite(setCallSite(setFunctionalCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setVariableCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setVariableCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setFunctionalCallSite(setFunctionalCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setFunctionalCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setCallSite(setVariableCallSite(setCallSite(setCallSite(setCallSite(new CallSite[90],
                    89, "ruby_to_java"), 88, "java_object"), 87, "invoke"), 86, "frame="), 85, "frame="), 84, "%"), 83,
                    "+"), 82, "height"), 81, "width"), 80, "paint"), 79, "locked?"), 78, "java_object"), 77,
                    "java_object"), 76, "java_object"), 75, "invoke"), 74, "alias_method"), 73, "alias_method"), 72,
                    "stop"), 71, "start"), 70, "accessible="), 69, "accessible="), 68, "org"), 67, "jdesktop"), 66,
                    "jxlayer"), 65, "plaf"), 64, "AbstractLayerUI"), 63, "java_class"), 62, "declared_method"), 61,
                    "accessible="), 60, "accessible="), 59, "java"), 58, "awt"), 57, "Graphics2D"), 56, "java_class"),
                    55, "declared_method"), 54, "Double"), 53, "new"), 52, "Double"), 51, "new"), 50, "new"), 49,
                    "javax"), 48, "swing"), 47, "Timer"), 46, "new"), 45, "to_java"), 44, "java"), 43, "awt"), 42,
                    "event"), 41, "ActionListener"), 40, "java"), 39, "awt"), 38, "event"), 37, "java"), 36, "awt"), 35,
                    "event"), 34, "include"), 33, "ruby_to_java"), 32, "ruby_to_java"), 31, "java_object"), 30,
                    "java_object"), 29, "java_object"), 28, "invoke"), 27, "/"), 26, "/"), 25, "translate"), 24, "y"),
                    23, "*"), 22, "height"), 21, "-"), 20, "-"), 19, "x"), 18, "*"), 17, "width"), 16, "-"), 15, "-"),
                    14, "trajectory"), 13, "bounds"), 12, "accessible="), 11, "accessible="), 10, "java"), 9, "lang"),
                    8, "Object"), 7, "java"), 6, "awt"), 5, "Graphics2D"), 4, "java_class"), 3, "declared_method"), 2,
                    "include_class"), 1, "include_class"), 0, "include_class");
            // Seven symbol slots: int twice and boolean for the declared_method signatures, then
            // locked=, setLocked, set_locked and setLocked for the two alias_method calls.
            initSymbols(7);
            // Six fixnum slots, in order: 100 for the timer delay, 15, 15, 100 and 100 for the
            // ellipse sizes, and 8 for the frame count.
            initFixnums(6);
            // Eighteen constant-lookup slots; each getConstant call below passes its own index, 0
            // through 17.
            initConstants(18);
        } catch (Throwable t) {
            // rethrow$ throws the original Throwable unchanged, so a failed Class.forName surfaces
            // as itself rather than wrapped.
            throw rethrow$(t);
        }
    }
    
    /**
     * Script body, run in order; each setPosition updates the reported Ruby source position before
     * the statement after it. The three include_class calls come first because the code below
     * resolves BusyPainter, LockableUI and Ellipse2D as constants.
     */
    @JRubyMethod(name = "__file__", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject __file__(final ThreadContext context, final IRubyObject $self, final Block $block) {
        final Ruby runtime = context.getRuntime();
        setPosition(context, 0);
        // include_class with the class name from byteLists[0]; newStringShared wraps the stored
        // ByteList as a Ruby String.
        this.getCallSite(0).call(context, $self, $self, runtime.newStringShared(busy_painter_ui.byteLists[0]));
        setPosition(context, 1);
        this.getCallSite(1).call(context, $self, $self, runtime.newStringShared(busy_painter_ui.byteLists[1]));
        setPosition(context, 2);
        this.getCallSite(2).call(context, $self, $self, runtime.newStringShared(busy_painter_ui.byteLists[2]));
        setPosition(context, 4);
        this.class_0$RUBY$CenteredBusyPainter(context, $self, Block.NULL_BLOCK);
        setPosition(context, 21);
        // The value of defining BusyPainterUI becomes the result of the whole script.
        return this.class_3$RUBY$BusyPainterUI(context, $self, Block.NULL_BLOCK);
    }
    
    /**
     * Opens class CenteredBusyPainter with BusyPainter as superclass, either creating it or
     * reopening an existing one, and defines its two methods. preCompiledClass and the finally's
     * postCompiledClass bracket the class body, so the class scope is popped even if a def raises.
     */
    public IRubyObject class_0$RUBY$CenteredBusyPainter(final ThreadContext context, final IRubyObject $self, final Block $block) {
        final Ruby runtime = context.getRuntime();
        final IRubyObject nil = runtime.getNil();
        RubyClass $superObject = RuntimeHelpers.prepareSuperClass(runtime, this.getConstant(context, "BusyPainter", 0));
        RubyClass $CenteredBusyPainter;
        context.preCompiledClass($CenteredBusyPainter = RuntimeHelpers.prepareClassNamespace(context, nil).defineOrGetClassUnder("CenteredBusyPainter", $superObject), new String[0]);
        // Clears the class-body scope so that any local not yet assigned reads as nil.
        Arrays.fill(context.getCurrentScope().getValues(), nil);
        try {
            setPosition(context, 5);
            // initialize accepts any number of arguments (arity -1), collected into args. It needs
            // FRAME_AND_SCOPE because its zsuper reads args back from the scope.
            RuntimeHelpers.def(context, $CenteredBusyPainter, this, "initialize", "method__1$RUBY$initialize", RuntimeHelpers.constructStringArray("args"), -1, 0, 0, 0, CallConfiguration.FRAME_AND_SCOPE);
            setPosition(context, 12);
            // doPaint requires exactly four arguments; the value def returns becomes the class
            // body's result.
            return RuntimeHelpers.def(context, $CenteredBusyPainter, this, "doPaint", "method__2$RUBY$doPaint", RuntimeHelpers.constructStringArray("graphics", "object", "width", "height", "rectangle", "translated_width", "translated_height"), 4, 4, 0, -1, CallConfiguration.FRAME_AND_DUMMY_SCOPE);
        }
        finally {
            context.postCompiledClass();
        }
    }
    
    @JRubyMethod(name = "initialize", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__1$RUBY$initialize(final ThreadContext context, final IRubyObject $self, final IRubyObject[] args, final Block $block) {
        final Ruby runtime = context.getRuntime();
        final IRubyObject nil = runtime.getNil();
        final DynamicScope $dynamicVariables;
        // Scope slot 0 receives args: the received arguments as an array, or an empty array when
        // there are none. callZSuper reads this slot to pass the same arguments to super.
        Arrays.fill(($dynamicVariables = context.getCurrentScope()).getValues(), nil);
        $dynamicVariables.setValueZeroDepthZero((args.length > 0) ? RuntimeHelpers.createSubarray(args, runtime, 0) : runtime.newArray());
        setPosition(context, 6);
        RuntimeHelpers.callZSuper(runtime, context, Block.NULL_BLOCK, $self);
        setPosition(context, 8);
        // Evaluates BusyPainter.java_class.declared_method('doPaint', java.awt.Graphics2D,
        // java.lang.Object, :int, :int); those parameter types select which Java method is found.
        RuntimeHelpers.setInstanceVariable(this.getCallSite(3).call(context, $self, this.getCallSite(4).call(context, $self, this.getConstant(context, "BusyPainter", 1)), new IRubyObject[] { runtime.newStringShared(busy_painter_ui.byteLists[3]), this.getCallSite(5).call(context, $self, this.getCallSite(6).call(context, $self, this.getCallSite(7).call(context, $self, $self))), this.getCallSite(8).call(context, $self, this.getCallSite(9).call(context, $self, this.getCallSite(10).call(context, $self, $self))), this.getSymbol(runtime, 0, "int"), this.getSymbol(runtime, 1, "int") }), $self, "@do_paint_method");
        setPosition(context, 9);
        final IRubyObject doPaintMethod = RuntimeHelpers.getInstanceVariable($self, runtime, "@do_paint_method");
        // Sites 11 and 12 both name accessible=; the self-receiver variant is used only when the
        // receiver is self.
        final CallSite accessibleSite = (doPaintMethod == $self) ? this.getCallSite(12) : this.getCallSite(11);
        final RubyBoolean accessible = runtime.getTrue();
        // pollThreadEvents lets pending cross-thread events, such as a raise or kill from another
        // thread, take effect before the assignment.
        context.pollThreadEvents();
        // The value of setting accessible = true is also what initialize returns.
        return RuntimeHelpers.doAttrAsgn(doPaintMethod, accessibleSite, accessible, context, $self);
    }
    
    /**
     * Centres the trajectory inside a width × height area by translating graphics, then invokes
     * BusyPainter's own doPaint through the reflective method.
     */
    @JRubyMethod(name = "doPaint", frame = true, required = 4, optional = 0, rest = false)
    public IRubyObject method__2$RUBY$doPaint(final ThreadContext context, final IRubyObject $self, final IRubyObject[] args, final Block $block) {
        final Ruby runtime = context.getRuntime();
        // This array entry does no arity check of its own, so a wrong argument count raises an
        // ArgumentError here before any painting.
        if (args.length != 4) {
            Arity.checkArgumentCount(runtime, args, 4, 4);
        }
        final IRubyObject graphics = args[0];
        final IRubyObject object = args[1];
        final IRubyObject width = args[2];
        final IRubyObject height = args[3];
        setPosition(context, 13);
        // rectangle is trajectory.bounds; its x, y, width and height drive the centring below.
        final IRubyObject rectangle = this.getCallSite(13).call(context, $self, this.getCallSite(14).call(context, $self, $self));
        // Shift the graphics so the trajectory is centered in the painted area
        setPosition(context, 14);
        // translated_width = (width - rectangle.width) - 2 * rectangle.x, halved at the translate.
        // For example, width 100 with bounds x -30 and width 60 gives (40 + 60) / 2 = 50, which
        // moves the bounds' centre from 0 to 50, the middle of the area.
        final IRubyObject translated_width = this.getCallSite(15).call(context, $self, this.getCallSite(16).call(context, $self, width, this.getCallSite(17).call(context, $self, rectangle)), this.getCallSite(18).call(context, $self, RubyFixnum.two(runtime), this.getCallSite(19).call(context, $self, rectangle)));
        setPosition(context, 15);
        // Same formula on the vertical axis, using height, rectangle.height and rectangle.y.
        final IRubyObject translated_height = this.getCallSite(20).call(context, $self, this.getCallSite(21).call(context, $self, height, this.getCallSite(22).call(context, $self, rectangle)), this.getCallSite(23).call(context, $self, RubyFixnum.two(runtime), this.getCallSite(24).call(context, $self, rectangle)));
        setPosition(context, 16);
        // graphics.translate(translated_width / 2, translated_height / 2). With integer operands
        // Ruby's / floors, so an odd difference loses half a pixel.
        this.getCallSite(25).call(context, $self, graphics, this.getCallSite(26).call(context, $self, translated_width, RubyFixnum.two(runtime)), this.getCallSite(27).call(context, $self, translated_height, RubyFixnum.two(runtime)));
        setPosition(context, 17);
        // Invokes the reflective doPaint on self's Java object. graphics and object are unwrapped
        // with java_object, and width and height are converted with Java.ruby_to_java, so the Java
        // method receives Java values. The translation applied above is still in effect during
        // that call.
        return this.getCallSite(28).call(context, $self, RuntimeHelpers.getInstanceVariable($self, runtime, "@do_paint_method"), new IRubyObject[] { this.getCallSite(29).call(context, $self, $self), this.getCallSite(30).call(context, $self, graphics), this.getCallSite(31).call(context, $self, object), this.getCallSite(32).call(context, $self, this.getConstant(context, "Java", 2), width), this.getCallSite(33).call(context, $self, this.getConstant(context, "Java", 3), height) });
    }
    
    /**
     * Array-argument entry for the class body: it rejects any argument, then runs the body.
     */
    public IRubyObject class_0$RUBY$CenteredBusyPainter(final ThreadContext context, final IRubyObject $self, final IRubyObject[] args, final Block $block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return this.class_0$RUBY$CenteredBusyPainter(context, $self, $block);
    }
    
    /**
     * Opens BusyPainterUI with LockableUI as superclass and mixes in java.awt.event.ActionListener
     * so instances can act as the timer's listener. It then defines initialize, setLocked with two
     * aliases, paintLayer and actionPerformed.
     */
    public IRubyObject class_3$RUBY$BusyPainterUI(final ThreadContext context, final IRubyObject $self, final Block $block) {
        final Ruby runtime = context.getRuntime();
        final IRubyObject nil = runtime.getNil();
        RubyClass $superObject = RuntimeHelpers.prepareSuperClass(runtime, this.getConstant(context, "LockableUI", 4));
        RubyClass $BusyPainterUI;
        context.preCompiledClass($BusyPainterUI = RuntimeHelpers.prepareClassNamespace(context, nil).defineOrGetClassUnder("BusyPainterUI", $superObject), new String[0]);
        Arrays.fill(context.getCurrentScope().getValues(), nil);
        try {
            setPosition(context, 22);
            // include java.awt.event.ActionListener. When java.awt.event is a RubyModule,
            // ActionListener is read as a constant from it; otherwise it is fetched with a method
            // call on the same package object.
            this.getCallSite(34).call(context, $BusyPainterUI, $BusyPainterUI, RuntimeHelpers.checkIsModule(this.getCallSite(35).call(context, $BusyPainterUI, this.getCallSite(36).call(context, $BusyPainterUI, this.getCallSite(37).call(context, $BusyPainterUI, this.getConstant(context, "Java", 5))))) instanceof RubyModule ? ((RubyModule)this.getCallSite(38).call(context, $BusyPainterUI, this.getCallSite(39).call(context, $BusyPainterUI, this.getCallSite(40).call(context, $BusyPainterUI, this.getConstant(context, "Java", 6))))).fastGetConstantFrom("ActionListener") : this.getCallSite(41).call(context, $BusyPainterUI, this.getCallSite(42).call(context, $BusyPainterUI, this.getCallSite(43).call(context, $BusyPainterUI, this.getCallSite(44).call(context, $BusyPainterUI, this.getConstant(context, "Java", 7))))));
            setPosition(context, 23);
            // initialize accepts any number of arguments, collected into effects.
            RuntimeHelpers.def(context, $BusyPainterUI, this, "initialize", "method__4$RUBY$initialize", RuntimeHelpers.constructStringArray("effects"), -1, 0, 0, 0, CallConfiguration.FRAME_AND_DUMMY_SCOPE);
            setPosition(context, 38);
            // setLocked takes exactly one argument and needs a full scope because of its zsuper.
            RuntimeHelpers.def(context, $BusyPainterUI, this, "setLocked", "method__5$RUBY$setLocked", RuntimeHelpers.constructStringArray("locked"), 1, 1, 0, -1, CallConfiguration.FRAME_AND_SCOPE);
            setPosition(context, 46);
            // locked= and set_locked become aliases of setLocked. alias_method copies the
            // definition current at that moment, so these calls must follow the def above and
            // would not follow a later redefinition.
            this.getCallSite(73).call(context, $BusyPainterUI, $BusyPainterUI, this.getSymbol(runtime, 3, "locked="), this.getSymbol(runtime, 4, "setLocked"));
            setPosition(context, 47);
            this.getCallSite(74).call(context, $BusyPainterUI, $BusyPainterUI, this.getSymbol(runtime, 5, "set_locked"), this.getSymbol(runtime, 6, "setLocked"));
            setPosition(context, 49);
            // paintLayer takes graphics and layer and runs with FRAME_ONLY, since it keeps no
            // locals in a scope.
            RuntimeHelpers.def(context, $BusyPainterUI, this, "paintLayer", "method__6$RUBY$paintLayer", RuntimeHelpers.constructStringArray("graphics", "layer"), 2, 2, 0, -1, CallConfiguration.FRAME_ONLY);
            setPosition(context, 54);
            // actionPerformed takes the event; defining it yields the class body's result.
            return RuntimeHelpers.def(context, $BusyPainterUI, this, "actionPerformed", "method__7$RUBY$actionPerformed", RuntimeHelpers.constructStringArray("event"), 1, 1, 0, -1, CallConfiguration.FRAME_AND_DUMMY_SCOPE);
        }
        finally {
            context.postCompiledClass();
        }
    }
    
    @JRubyMethod(name = "initialize", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__4$RUBY$initialize(final ThreadContext context, final IRubyObject $self, final IRubyObject[] args, final Block $block) {
        final Ruby runtime = context.getRuntime();
        // effects holds every argument as a Ruby array, which is empty when none are passed.
        final IRubyObject effects = (args.length > 0) ? RuntimeHelpers.createSubarray(args, runtime, 0) : runtime.newArray();
        setPosition(context, 24);
        RuntimeHelpers.checkSuperDisabledOrOutOfMethod(context);
        // super(effects.to_java('org.jdesktop.jxlayer.plaf.effect.LayerEffect')): the Ruby array
        // is turned into a Java LayerEffect array before it reaches the Java constructor.
        $self.callSuper(context, new IRubyObject[] { this.getCallSite(45).call(context, $self, effects, runtime.newStringShared(busy_painter_ui.byteLists[4])) }, $block);
        setPosition(context, 26);
        // @timer = javax.swing.Timer.new(100, self): a 100 ms timer with this object as its
        // ActionListener, which relies on ActionListener being included above. The timer is not
        // started here; setLocked starts it.
        RuntimeHelpers.setInstanceVariable(this.getCallSite(46).call(context, $self, this.getCallSite(47).call(context, $self, this.getCallSite(48).call(context, $self, this.getCallSite(49).call(context, $self, $self))), this.getFixnum(runtime, 0, 100), $self), $self, "@timer");
        setPosition(context, 27);
        // @frame_number starts at 0, and actionPerformed keeps it between 0 and 7.
        RuntimeHelpers.setInstanceVariable(RubyFixnum.zero(runtime), $self, "@frame_number");
        setPosition(context, 28);
        // @busy_painter = CenteredBusyPainter.new(Ellipse2D::Double.new(0, 0, 15, 15),
        // Ellipse2D::Double.new(0, 0, 100, 100)). Each Double is read as a constant when Ellipse2D
        // is a module, otherwise through a method call.
        RuntimeHelpers.setInstanceVariable(this.getCallSite(50).call(context, $self, this.getConstant(context, "CenteredBusyPainter", 8), this.getCallSite(51).call(context, $self, (RuntimeHelpers.checkIsModule(this.getConstant(context, "Ellipse2D", 9)) instanceof RubyModule) ? ((RubyModule)this.getConstant(context, "Ellipse2D", 10)).fastGetConstantFrom("Double") : this.getCallSite(52).call(context, $self, this.getConstant(context, "Ellipse2D", 11)), new IRubyObject[] { RubyFixnum.zero(runtime), RubyFixnum.zero(runtime), this.getFixnum(runtime, 1, 15), this.getFixnum(runtime, 2, 15) }), this.getCallSite(53).call(context, $self, (RuntimeHelpers.checkIsModule(this.getConstant(context, "Ellipse2D", 12)) instanceof RubyModule) ? ((RubyModule)this.getConstant(context, "Ellipse2D", 13)).fastGetConstantFrom("Double") : this.getCallSite(54).call(context, $self, this.getConstant(context, "Ellipse2D", 14)), new IRubyObject[] { RubyFixnum.zero(runtime), RubyFixnum.zero(runtime), this.getFixnum(runtime, 3, 100), this.getFixnum(runtime, 4, 100) })), $self, "@busy_painter");
        setPosition(context, 31);
        // @paint_layer_method = LockableUI.java_class.declared_method('paintLayer',
        // java.awt.Graphics2D, JXLayer), which lets paintLayer below run LockableUI's own version
        // even though this class redefines paintLayer.
        RuntimeHelpers.setInstanceVariable(this.getCallSite(55).call(context, $self, this.getCallSite(56).call(context, $self, this.getConstant(context, "LockableUI", 15)), runtime.newStringShared(busy_painter_ui.byteLists[5]), this.getCallSite(57).call(context, $self, this.getCallSite(58).call(context, $self, this.getCallSite(59).call(context, $self, $self))), this.getConstant(context, "JXLayer", 16)), $self, "@paint_layer_method");
        setPosition(context, 32);
        final IRubyObject paintLayerMethod = RuntimeHelpers.getInstanceVariable($self, runtime, "@paint_layer_method");
        // Marks that reflective method accessible; as with doPaint, the self-receiver site is
        // picked only when the receiver is self.
        final CallSite paintLayerAccessibleSite = (paintLayerMethod == $self) ? this.getCallSite(61) : this.getCallSite(60);
        final RubyBoolean paintLayerAccessible = runtime.getTrue();
        context.pollThreadEvents();
        RuntimeHelpers.doAttrAsgn(paintLayerMethod, paintLayerAccessibleSite, paintLayerAccessible, context, $self);
        setPosition(context, 34);
        // @set_dirty_method =
        // org.jdesktop.jxlayer.plaf.AbstractLayerUI.java_class.declared_method('setDirty',
        // :boolean), the method actionPerformed calls on every tick.
        RuntimeHelpers.setInstanceVariable(this.getCallSite(62).call(context, $self, this.getCallSite(63).call(context, $self, this.getCallSite(64).call(context, $self, this.getCallSite(65).call(context, $self, this.getCallSite(66).call(context, $self, this.getCallSite(67).call(context, $self, this.getCallSite(68).call(context, $self, $self)))))), runtime.newStringShared(busy_painter_ui.byteLists[6]), this.getSymbol(runtime, 2, "boolean")), $self, "@set_dirty_method");
        setPosition(context, 35);
        final IRubyObject setDirtyMethod = RuntimeHelpers.getInstanceVariable($self, runtime, "@set_dirty_method");
        final CallSite setDirtyAccessibleSite = (setDirtyMethod == $self) ? this.getCallSite(70) : this.getCallSite(69);
        final RubyBoolean setDirtyAccessible = runtime.getTrue();
        context.pollThreadEvents();
        // Makes setDirty accessible too; the value of this assignment is what initialize returns.
        return RuntimeHelpers.doAttrAsgn(setDirtyMethod, setDirtyAccessibleSite, setDirtyAccessible, context, $self);
    }
    
    @JRubyMethod(name = "setLocked", frame = true, required = 1, optional = 0, rest = false)
    public IRubyObject method__5$RUBY$setLocked(final ThreadContext context, final IRubyObject $self, final IRubyObject locked, final Block $block) {
        final Ruby runtime = context.getRuntime();
        final IRubyObject nil = runtime.getNil();
        final DynamicScope $dynamicVariables;
        Arrays.fill(($dynamicVariables = context.getCurrentScope()).getValues(), nil);
        // locked goes into scope slot 0 because callZSuper takes the parameters to forward from
        // the scope, not from the Java argument.
        $dynamicVariables.setValueZeroDepthZero(locked);
        setPosition(context, 39);
        // This runs before the timer is touched, so locked? already reports the new value by the
        // time paintLayer checks it.
        RuntimeHelpers.callZSuper(runtime, context, Block.NULL_BLOCK, $self);
        setPosition(context, 40);
        // Run the animation timer only while the layer is locked
        if (!$dynamicVariables.getValueZeroDepthZeroOrNil(nil).isTrue()) {
            setPosition(context, 43);
            // A false or nil argument leads to @timer.stop.
            return this.getCallSite(72).call(context, $self, RuntimeHelpers.getInstanceVariable($self, runtime, "@timer"));
        }
        setPosition(context, 41);
        return this.getCallSite(71).call(context, $self, RuntimeHelpers.getInstanceVariable($self, runtime, "@timer"));
    }
    
    /**
     * Array-argument entry: requires exactly one argument, then delegates to the method above.
     */
    public IRubyObject method__5$RUBY$setLocked(final ThreadContext context, final IRubyObject $self, final IRubyObject[] args, final Block $block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 1, 1);
        return this.method__5$RUBY$setLocked(context, $self, args[0], $block);
    }
    
    @JRubyMethod(name = "paintLayer", frame = true, required = 2, optional = 0, rest = false)
    public IRubyObject method__6$RUBY$paintLayer(final ThreadContext context, final IRubyObject $self, final IRubyObject graphics, final IRubyObject layer, final Block $block) {
        final Ruby runtime = context.getRuntime();
        final IRubyObject nil = runtime.getNil();
        setPosition(context, 50);
        // Invokes the stored Method on self's Java object, with graphics and layer unwrapped by
        // java_object. This base painting runs first so the busy indicator is drawn on top of it.
        this.getCallSite(75).call(context, $self, RuntimeHelpers.getInstanceVariable($self, runtime, "@paint_layer_method"), this.getCallSite(76).call(context, $self, $self), this.getCallSite(77).call(context, $self, graphics), this.getCallSite(78).call(context, $self, layer));
        setPosition(context, 51);
        // Evaluates @busy_painter.paint(graphics, layer, layer.width, layer.height); the layer's
        // width and height are the size handed to the painter.
        if (this.getCallSite(79).call(context, $self, $self).isTrue()) {
            return this.getCallSite(80).call(context, $self, RuntimeHelpers.getInstanceVariable($self, runtime, "@busy_painter"), new IRubyObject[] { graphics, layer, this.getCallSite(81).call(context, $self, layer), this.getCallSite(82).call(context, $self, layer) });
        }
        // An unlocked layer gets only the base painting, and the method returns nil.
        return nil;
    }
    
    public IRubyObject method__6$RUBY$paintLayer(final ThreadContext context, final IRubyObject $self, final IRubyObject[] args, final Block $block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 2, 2);
        return this.method__6$RUBY$paintLayer(context, $self, args[0], args[1], $block);
    }
    
    /**
     * Timer callback: advances the frame, passes it to the painter and calls setDirty(true) on
     * this UI.
     */
    @JRubyMethod(name = "actionPerformed", frame = true, required = 1, optional = 0, rest = false)
    public IRubyObject method__7$RUBY$actionPerformed(final ThreadContext context, final IRubyObject $self, final IRubyObject event, final Block $block) {
        final Ruby runtime = context.getRuntime();
        // Advance to the next of the 8 animation frames
        setPosition(context, 55);
        // Adds 1 before the modulo below; e.g. 7 becomes 8 here and then 0 there.
        RuntimeHelpers.setInstanceVariable(this.getCallSite(83).call(context, $self, RuntimeHelpers.getInstanceVariable($self, runtime, "@frame_number"), RubyFixnum.one(runtime)), $self, "@frame_number");
        setPosition(context, 56);
        // Keeps @frame_number in the range 0 to 7.
        RuntimeHelpers.setInstanceVariable(this.getCallSite(84).call(context, $self, RuntimeHelpers.getInstanceVariable($self, runtime, "@frame_number"), this.getFixnum(runtime, 5, 8)), $self, "@frame_number");
        setPosition(context, 57);
        final IRubyObject busyPainter = RuntimeHelpers.getInstanceVariable($self, runtime, "@busy_painter");
        // Sets @busy_painter.frame = @frame_number; self-receiver site 86 is used only if
        // @busy_painter were self.
        final CallSite frameSite = (busyPainter == $self) ? this.getCallSite(86) : this.getCallSite(85);
        RuntimeHelpers.doAttrAsgn(busyPainter, frameSite, RuntimeHelpers.getInstanceVariable($self, runtime, "@frame_number"), context, $self);
        setPosition(context, 59);
        final CallSite invokeSite = this.getCallSite(87);
        // The receiver and arguments are fetched in Ruby evaluation order before the thread-event
        // poll and the call.
        final IRubyObject setDirtyMethod = RuntimeHelpers.getInstanceVariable($self, runtime, "@set_dirty_method");
        final IRubyObject javaSelf = this.getCallSite(88).call(context, $self, $self);
        final CallSite convertSite = this.getCallSite(89);
        final IRubyObject java = this.getConstant(context, "Java", 17);
        final RubyBoolean trueValue = runtime.getTrue();
        context.pollThreadEvents();
        // Evaluates @set_dirty_method.invoke(self.java_object, Java.ruby_to_java(true)), calling
        // setDirty(true) on this UI with a Java boolean to match the declared signature.
        return invokeSite.call(context, $self, setDirtyMethod, javaSelf, convertSite.call(context, $self, java, trueValue));
    }
    
    /**
     * Array-argument entry: requires exactly one argument, then delegates to the method above.
     */
    public IRubyObject method__7$RUBY$actionPerformed(final ThreadContext context, final IRubyObject $self, final IRubyObject[] args, final Block $block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 1, 1);
        return this.method__7$RUBY$actionPerformed(context, $self, args[0], $block);
    }
    
    /**
     * Array-argument entry for the class body: rejects any argument, then runs the body.
     */
    public IRubyObject class_3$RUBY$BusyPainterUI(final ThreadContext context, final IRubyObject $self, final IRubyObject[] args, final Block $block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return this.class_3$RUBY$BusyPainterUI(context, $self, $block);
    }
    
    /**
     * Array-argument entry for the script body: rejects any argument, then runs it.
     */
    public IRubyObject __file__(final ThreadContext context, final IRubyObject $self, final IRubyObject[] args, final Block $block) {
        Arity.checkArgumentCount(context.getRuntime(), args, 0, 0);
        return this.__file__(context, $self, $block);
    }
    
    /**
     * Runs the whole script: preLoad prepares the load context and __file__ executes the body.
     * postLoad sits in finally so it runs even when the script raises.
     */
    public IRubyObject load(final ThreadContext context, final IRubyObject $self, final IRubyObject[] args, final Block $block) {
        try {
            RuntimeHelpers.preLoad(context, new String[0]);
            return this.__file__(context, $self, args, $block);
        }
        finally {
            RuntimeHelpers.postLoad(context);
        }
    }
    
    /**
     * Standalone launcher: builds a new runtime whose ARGV is the command-line arguments.
     */
    public static void main(final String[] args) {
        final busy_painter_ui script = new busy_painter_ui();
        final RubyInstanceConfig config = new RubyInstanceConfig();
        config.setArgv(args);
        final Ruby ruby = Ruby.newInstance(config);
        // Runs the script with the runtime's top-level self as receiver, no arguments and no
        // block.
        script.load(ruby.getCurrentContext(), ruby.getTopSelf(), IRubyObject.NULL_ARRAY, Block.NULL_BLOCK);
    }
    
    /**
     * Records the Ruby source file and a position in it on the thread context, so errors and
     * backtraces point into busy_painter_ui.rb.
     */
    private static void setPosition(final ThreadContext context, final int i) {
        context.setFileAndLine("lib/ruby/busy_painter_ui.rb", i);
    }

    /**
     * Throws any Throwable without wrapping it. The cast to the type parameter is unchecked and
     * erased, so checked exceptions escape too, and the declared RuntimeException return lets
     * callers write throw rethrow$(t).
     */
    private static <T extends Throwable> RuntimeException rethrow$(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
