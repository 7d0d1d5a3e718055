/*
 * Registers two Ruby classes on a JRuby runtime when loaded. AutoCompletingComboBoxModel is a
 * Swing combo box model that refilters its items from the editor text on every document edit, then
 * queues popup and listener updates on the Swing event thread. ApplicationView is a
 * Monkeybars::View subclass with time, text and number conversion helpers and helpers that mark a
 * component with error colours and later restore it. load runs __file__, which includes the
 * ListDataEvent Java class and then the two class bodies in order; each body binds Ruby method
 * names to the Java methods below through def. Every Ruby call goes through the callSites table
 * the constructor fills, literal text comes from the static byteLists table, and the model's state
 * lives in its instance variables.
 */
package src;

import static org.jruby.internal.runtime.methods.CallConfiguration.FRAME_AND_DUMMY_SCOPE;
import static org.jruby.internal.runtime.methods.CallConfiguration.FRAME_AND_SCOPE;
import static org.jruby.internal.runtime.methods.CallConfiguration.FRAME_ONLY;
import static org.jruby.javasupport.util.RuntimeHelpers.*;
import static org.jruby.runtime.Arity.checkArgumentCount;

import java.util.Arrays;

import org.jruby.Ruby;
import org.jruby.RubyArray;
import org.jruby.RubyBoolean;
import org.jruby.RubyClass;
import org.jruby.RubyFixnum;
import org.jruby.RubyHash;
import org.jruby.RubyInstanceConfig;
import org.jruby.RubyModule;
import org.jruby.RubyRegexp;
import org.jruby.anno.JRubyMethod;
import org.jruby.ast.executable.AbstractScript;
import org.jruby.exceptions.JumpException;
import org.jruby.javasupport.util.RuntimeHelpers;
import org.jruby.runtime.Block;
import org.jruby.runtime.BlockBody;
import org.jruby.runtime.CallSite;
import org.jruby.runtime.DynamicScope;
import org.jruby.runtime.ThreadContext;
import org.jruby.runtime.builtin.IRubyObject;
import org.jruby.util.ByteList;

/**
 * Each Ruby method has two Java entry points: the annotated one with one typed parameter per Ruby
 * argument, and an overload taking IRubyObject[] that checks the count and forwards to it. Change
 * both together when a method's parameters change.
 */
public class application_view extends AbstractScript {
    private final Class ownClass;
    /**
     * Each block body field starts null and is filled by its get...Body method the first time that
     * block is needed, then reused by every later call on this instance. The getters are not
     * synchronized, so two threads arriving at once may each build a body; either result works the
     * same.
     */
    private BlockBody matchPositionBody;
    private BlockBody pairItemBody;
    private BlockBody disableHandlersBody;
    private BlockBody contentsChangedBody;
    private BlockBody hidePopupBody;
    private BlockBody showPopupBody;
    private BlockBody intervalAddedBody;
    private BlockBody intervalRemovedBody;
    private BlockBody contentsChangedEventBody;
    private BlockBody foregroundColorsDefaultBody;
    private BlockBody foregroundColorsResetDefaultBody;
    /**
     * Regexp holding a single literal hyphen, built on the first is_date_string? call and reused
     * after that.
     */
    private RubyRegexp dateSeparatorPattern;
    private BlockBody splitPartBody;
    /**
     * Literal text shared by all instances, filled once by the static initializer and read only
     * through getByteList. Slot 0 is the Java class name handed to include_class, and most other
     * slots are prefixes or closing text for the log lines the model prints.
     */
    private static final ByteList[] byteLists;

    /**
     * Builds the per-instance lookup tables before any Ruby code runs: call sites by index, then
     * the symbol, fixnum and constant caches. load must not run on an instance whose constructor
     * failed, since every method reads these tables.
     */
    public application_view() {
        try {
            // Class.forName can throw the checked ClassNotFoundException; the catch below passes
            // it on unchecked.
            ownClass = Class.forName("src.application_view");
            filename = "src/application_view.rb";
            // Every getCallSite(n) below reads slot n of this table. The size must stay above the
            // highest index used, 279, and each slot must hold the name and call kind that its use
            // expects.
            callSites = new CallSite[280];
            // Plain call sites serve calls with an explicit receiver, functional ones serve
            // receiverless calls with arguments and variable ones serve bare receiverless names.
            // The receiverless kinds are the ones that can reach private methods such as
            // filter_list. Where the same name has one plain and one variable site, as with 218
            // and 219, doAttrAsgn picks the variable one when the receiver is self.
            callSites = setCallSite(callSites, 279, "delete");
            callSites = setFunctionalCallSite(callSites, 278, "background_error_color_for");
            callSites = setCallSite(callSites, 277, "background=");
            callSites = setCallSite(callSites, 276, "background");
            callSites = setCallSite(callSites, 275, "[]=");
            callSites = setCallSite(callSites, 274, "[]");
            callSites = setCallSite(callSites, 273, "+");
            callSites = setCallSite(callSites, 272, "to_i");
            callSites = setCallSite(callSites, 271, "split");
            callSites = setCallSite(callSites, 270, "map");
            callSites = setCallSite(callSites, 269, "split");
            callSites = setFunctionalCallSite(callSites, 268, "is_date_string?");
            callSites = setCallSite(callSites, 267, "org");
            callSites = setCallSite(callSites, 266, "rubyforge");
            callSites = setCallSite(callSites, 265, "rawr");
            callSites = setFunctionalCallSite(callSites, 264, "Main");
            callSites = setCallSite(callSites, 263, "org");
            callSites = setCallSite(callSites, 262, "rubyforge");
            callSites = setCallSite(callSites, 261, "rawr");
            callSites = setCallSite(callSites, 260, "org");
            callSites = setCallSite(callSites, 259, "rubyforge");
            callSites = setCallSite(callSites, 258, "rawr");
            callSites = setCallSite(callSites, 257, "get_resource");
            callSites = setCallSite(callSites, 256, "javax");
            callSites = setCallSite(callSites, 255, "swing");
            callSites = setFunctionalCallSite(callSites, 254, "ImageIcon");
            callSites = setCallSite(callSites, 253, "javax");
            callSites = setCallSite(callSites, 252, "swing");
            callSites = setCallSite(callSites, 251, "javax");
            callSites = setCallSite(callSites, 250, "swing");
            callSites = setCallSite(callSites, 249, "new");
            callSites = setCallSite(callSites, 248, "image");
            callSites = setVariableCallSite(callSites, 247, "icon_image=");
            callSites = setCallSite(callSites, 246, "icon_image=");
            callSites = setCallSite(callSites, 245, "blue");
            callSites = setCallSite(callSites, 244, "green");
            callSites = setCallSite(callSites, 243, "red");
            callSites = setCallSite(callSites, 242, "+");
            callSites = setCallSite(callSites, 241, "red");
            callSites = setCallSite(callSites, 240, "+");
            callSites = setCallSite(callSites, 239, "<");
            callSites = setVariableCallSite(callSites, 238, "java");
            callSites = setCallSite(callSites, 237, "awt");
            callSites = setCallSite(callSites, 236, "Color");
            callSites = setCallSite(callSites, 235, "new");
            callSites = setCallSite(callSites, 234, "blue");
            callSites = setCallSite(callSites, 233, "-");
            callSites = setCallSite(callSites, 232, "blue");
            callSites = setCallSite(callSites, 231, "-");
            callSites = setCallSite(callSites, 230, "<");
            callSites = setCallSite(callSites, 229, "green");
            callSites = setCallSite(callSites, 228, "-");
            callSites = setCallSite(callSites, 227, "green");
            callSites = setCallSite(callSites, 226, "-");
            callSites = setCallSite(callSites, 225, "<");
            callSites = setCallSite(callSites, 224, "red");
            callSites = setVariableCallSite(callSites, 223, "java");
            callSites = setCallSite(callSites, 222, "awt");
            callSites = setCallSite(callSites, 221, "Color");
            callSites = setCallSite(callSites, 220, "new");
            callSites = setVariableCallSite(callSites, 219, "[]=");
            callSites = setCallSite(callSites, 218, "[]=");
            callSites = setCallSite(callSites, 217, "[]");
            callSites = setVariableCallSite(callSites, 216, "foreground=");
            callSites = setCallSite(callSites, 215, "foreground=");
            callSites = setCallSite(callSites, 214, "[]");
            callSites = setCallSite(callSites, 213, "nil?");
            callSites = setCallSite(callSites, 212, "setBorder");
            callSites = setCallSite(callSites, 211, "foreground");
            callSites = setFunctionalCallSite(callSites, 210, "foreground_error_color_for");
            callSites = setVariableCallSite(callSites, 209, "foreground=");
            callSites = setCallSite(callSites, 208, "foreground=");
            callSites = setCallSite(callSites, 207, "foreground");
            callSites = setVariableCallSite(callSites, 206, "[]=");
            callSites = setCallSite(callSites, 205, "[]=");
            callSites = setCallSite(callSites, 204, "[]");
            callSites = setCallSite(callSites, 203, "nil?");
            callSites = setVariableCallSite(callSites, 202, "[]=");
            callSites = setCallSite(callSites, 201, "[]=");
            callSites = setCallSite(callSites, 200, "new");
            callSites = setVariableCallSite(callSites, 199, "[]=");
            callSites = setCallSite(callSites, 198, "[]=");
            callSites = setCallSite(callSites, 197, "new");
            callSites = setVariableCallSite(callSites, 196, "java");
            callSites = setCallSite(callSites, 195, "awt");
            callSites = setCallSite(callSites, 194, "Color");
            callSites = setCallSite(callSites, 193, "new");
            callSites = setVariableCallSite(callSites, 192, "javax");
            callSites = setCallSite(callSites, 191, "swing");
            callSites = setCallSite(callSites, 190, "border");
            callSites = setCallSite(callSites, 189, "LineBorder");
            callSites = setCallSite(callSites, 188, "new");
            callSites = setCallSite(callSites, 187, "setBorder");
            callSites = setFunctionalCallSite(callSites, 186, "string_to_time");
            callSites = setCallSite(callSites, 185, "to_i");
            callSites = setCallSite(callSites, 184, "parse");
            callSites = setFunctionalCallSite(callSites, 183, "reparse_date_string");
            callSites = setFunctionalCallSite(callSites, 182, "is_date_string?");
            callSites = setCallSite(callSites, 181, "strip!");
            callSites = setCallSite(callSites, 180, "nil?");
            callSites = setCallSite(callSites, 179, "strftime");
            callSites = setCallSite(callSites, 178, "downcase");
            callSites = setCallSite(callSites, 177, "==");
            callSites = setCallSite(callSites, 176, "hour");
            callSites = setCallSite(callSites, 175, "%");
            callSites = setCallSite(callSites, 174, "kind_of?");
            callSites = setCallSite(callSites, 173, "to_i");
            callSites = setCallSite(callSites, 172, "*");
            callSites = setVariableCallSite(callSites, 171, "java");
            callSites = setCallSite(callSites, 170, "util");
            callSites = setCallSite(callSites, 169, "Date");
            callSites = setCallSite(callSites, 168, "new");
            callSites = setVariableCallSite(callSites, 167, "java");
            callSites = setCallSite(callSites, 166, "util");
            callSites = setCallSite(callSites, 165, "Date");
            callSites = setCallSite(callSites, 164, "new");
            callSites = setCallSite(callSites, 163, "nanos");
            callSites = setCallSite(callSites, 162, "/");
            callSites = setCallSite(callSites, 161, "time");
            callSites = setCallSite(callSites, 160, "+");
            callSites = setCallSite(callSites, 159, "===");
            callSites = setCallSite(callSites, 158, "class");
            callSites = setCallSite(callSites, 157, "to_s");
            callSites = setFunctionalCallSite(callSites, 156, "View");
            callSites = setFunctionalCallSite(callSites, 155, "CONTENTS_CHANGED");
            callSites = setCallSite(callSites, 154, "new");
            callSites = setCallSite(callSites, 153, "contents_changed");
            callSites = setCallSite(callSites, 152, "each");
            callSites = setCallSite(callSites, 151, "===");
            callSites = setFunctionalCallSite(callSites, 150, "INTERVAL_REMOVED");
            callSites = setCallSite(callSites, 149, "new");
            callSites = setCallSite(callSites, 148, "interval_removed");
            callSites = setCallSite(callSites, 147, "each");
            callSites = setCallSite(callSites, 146, "===");
            callSites = setFunctionalCallSite(callSites, 145, "INTERVAL_ADDED");
            callSites = setCallSite(callSites, 144, "new");
            callSites = setCallSite(callSites, 143, "interval_added");
            callSites = setCallSite(callSites, 142, "each");
            callSites = setCallSite(callSites, 141, "===");
            callSites = setCallSite(callSites, 140, "show_popup");
            callSites = setFunctionalCallSite(callSites, 139, "TaskProcessor");
            callSites = setFunctionalCallSite(callSites, 138, "Runnable");
            callSites = setFunctionalCallSite(callSites, 137, "TaskProcessor");
            callSites = setFunctionalCallSite(callSites, 136, "TaskProcessor");
            callSites = setCallSite(callSites, 135, "new");
            callSites = setVariableCallSite(callSites, 134, "javax");
            callSites = setCallSite(callSites, 133, "swing");
            callSites = setCallSite(callSites, 132, "SwingUtilities");
            callSites = setCallSite(callSites, 131, "invoke_later");
            callSites = setVariableCallSite(callSites, 130, "filter_list");
            callSites = setCallSite(callSites, 129, "hide_popup");
            callSites = setFunctionalCallSite(callSites, 128, "TaskProcessor");
            callSites = setFunctionalCallSite(callSites, 127, "Runnable");
            callSites = setFunctionalCallSite(callSites, 126, "TaskProcessor");
            callSites = setFunctionalCallSite(callSites, 125, "TaskProcessor");
            callSites = setCallSite(callSites, 124, "new");
            callSites = setVariableCallSite(callSites, 123, "javax");
            callSites = setCallSite(callSites, 122, "swing");
            callSites = setCallSite(callSites, 121, "SwingUtilities");
            callSites = setCallSite(callSites, 120, "invoke_later");
            callSites = setVariableCallSite(callSites, 119, "item=");
            callSites = setCallSite(callSites, 118, "item=");
            callSites = setCallSite(callSites, 117, "editor");
            callSites = setCallSite(callSites, 116, "==");
            callSites = setCallSite(callSites, 115, "length");
            callSites = setCallSite(callSites, 114, "-");
            callSites = setFunctionalCallSite(callSites, 113, "alert_listeners");
            callSites = setCallSite(callSites, 112, "editor");
            callSites = setCallSite(callSites, 111, "editor_component");
            callSites = setCallSite(callSites, 110, "document");
            callSites = setCallSite(callSites, 109, "disable_handlers");
            callSites = setFunctionalCallSite(callSites, 108, "TaskProcessor");
            callSites = setFunctionalCallSite(callSites, 107, "Runnable");
            callSites = setFunctionalCallSite(callSites, 106, "TaskProcessor");
            callSites = setFunctionalCallSite(callSites, 105, "TaskProcessor");
            callSites = setCallSite(callSites, 104, "new");
            callSites = setVariableCallSite(callSites, 103, "javax");
            callSites = setCallSite(callSites, 102, "swing");
            callSites = setCallSite(callSites, 101, "SwingUtilities");
            callSites = setCallSite(callSites, 100, "invoke_later");
            callSites = setCallSite(callSites, 99, "empty?");
            callSites = setCallSite(callSites, 98, "[]");
            callSites = setCallSite(callSites, 97, "nil?");
            callSites = setCallSite(callSites, 96, "downcase");
            callSites = setCallSite(callSites, 95, "index");
            callSites = setCallSite(callSites, 94, "map");
            callSites = setCallSite(callSites, 93, "compact");
            callSites = setCallSite(callSites, 92, "sort");
            callSites = setCallSite(callSites, 91, "map");
            callSites = setCallSite(callSites, 90, "downcase");
            callSites = setFunctionalCallSite(callSites, 89, "puts");
            callSites = setCallSite(callSites, 88, "editor");
            callSites = setCallSite(callSites, 87, "editor_component");
            callSites = setCallSite(callSites, 86, "document");
            callSites = setCallSite(callSites, 85, "length");
            callSites = setCallSite(callSites, 84, "editor");
            callSites = setCallSite(callSites, 83, "editor_component");
            callSites = setCallSite(callSites, 82, "document");
            callSites = setCallSite(callSites, 81, "get_text");
            callSites = setCallSite(callSites, 80, "item_count");
            callSites = setVariableCallSite(callSites, 79, "private");
            callSites = setVariableCallSite(callSites, 78, "filter_list_and_show_popup");
            callSites = setFunctionalCallSite(callSites, 77, "p");
            callSites = setCallSite(callSites, 76, "type");
            callSites = setFunctionalCallSite(callSites, 75, "puts");
            callSites = setCallSite(callSites, 74, "editor");
            callSites = setCallSite(callSites, 73, "editor_component");
            callSites = setCallSite(callSites, 72, "document");
            callSites = setCallSite(callSites, 71, "inspect");
            callSites = setFunctionalCallSite(callSites, 70, "puts");
            callSites = setCallSite(callSites, 69, "document");
            callSites = setCallSite(callSites, 68, "inspect");
            callSites = setFunctionalCallSite(callSites, 67, "puts");
            callSites = setVariableCallSite(callSites, 66, "filter_list_and_show_popup");
            callSites = setFunctionalCallSite(callSites, 65, "p");
            callSites = setCallSite(callSites, 64, "type");
            callSites = setFunctionalCallSite(callSites, 63, "puts");
            callSites = setFunctionalCallSite(callSites, 62, "puts");
            callSites = setCallSite(callSites, 61, "editor");
            callSites = setCallSite(callSites, 60, "editor_component");
            callSites = setCallSite(callSites, 59, "document");
            callSites = setCallSite(callSites, 58, "add_document_listener");
            callSites = setCallSite(callSites, 57, "first");
            callSites = setFunctionalCallSite(callSites, 56, "alias_method");
            callSites = setVariableCallSite(callSites, 55, "filter_list");
            callSites = setCallSite(callSites, 54, "delete_at");
            callSites = setFunctionalCallSite(callSites, 53, "puts");
            callSites = setFunctionalCallSite(callSites, 52, "alias_method");
            callSites = setVariableCallSite(callSites, 51, "filter_list");
            callSites = setCallSite(callSites, 50, "delete");
            callSites = setFunctionalCallSite(callSites, 49, "puts");
            callSites = setFunctionalCallSite(callSites, 48, "alias_method");
            callSites = setVariableCallSite(callSites, 47, "filter_list");
            callSites = setFunctionalCallSite(callSites, 46, "puts");
            callSites = setFunctionalCallSite(callSites, 45, "alias_method");
            callSites = setVariableCallSite(callSites, 44, "filter_list");
            callSites = setCallSite(callSites, 43, "insert");
            callSites = setFunctionalCallSite(callSites, 42, "puts");
            callSites = setFunctionalCallSite(callSites, 41, "alias_method");
            callSites = setCallSite(callSites, 40, "index");
            callSites = setFunctionalCallSite(callSites, 39, "puts");
            callSites = setFunctionalCallSite(callSites, 38, "alias_method");
            callSites = setVariableCallSite(callSites, 37, "filter_list");
            callSites = setCallSite(callSites, 36, "<<");
            callSites = setFunctionalCallSite(callSites, 35, "puts");
            callSites = setFunctionalCallSite(callSites, 34, "alias_method");
            callSites = setCallSite(callSites, 33, "delete");
            callSites = setFunctionalCallSite(callSites, 32, "alias_method");
            callSites = setCallSite(callSites, 31, "<<");
            callSites = setFunctionalCallSite(callSites, 30, "alias_method");
            callSites = setCallSite(callSites, 29, "[]");
            callSites = setFunctionalCallSite(callSites, 28, "alias_method");
            callSites = setVariableCallSite(callSites, 27, "item=");
            callSites = setCallSite(callSites, 26, "item=");
            callSites = setCallSite(callSites, 25, "editor");
            callSites = setCallSite(callSites, 24, "member?");
            callSites = setFunctionalCallSite(callSites, 23, "puts");
            callSites = setFunctionalCallSite(callSites, 22, "alias_method");
            callSites = setFunctionalCallSite(callSites, 21, "alias_method");
            callSites = setCallSite(callSites, 20, "size");
            callSites = setCallSite(callSites, 19, "javax");
            callSites = setCallSite(callSites, 18, "swing");
            callSites = setCallSite(callSites, 17, "event");
            callSites = setFunctionalCallSite(callSites, 16, "DocumentListener");
            callSites = setCallSite(callSites, 15, "javax");
            callSites = setCallSite(callSites, 14, "swing");
            callSites = setCallSite(callSites, 13, "event");
            callSites = setCallSite(callSites, 12, "javax");
            callSites = setCallSite(callSites, 11, "swing");
            callSites = setCallSite(callSites, 10, "event");
            callSites = setFunctionalCallSite(callSites, 9, "include");
            callSites = setCallSite(callSites, 8, "javax");
            callSites = setCallSite(callSites, 7, "swing");
            callSites = setFunctionalCallSite(callSites, 6, "ComboBoxModel");
            callSites = setCallSite(callSites, 5, "javax");
            callSites = setCallSite(callSites, 4, "swing");
            callSites = setCallSite(callSites, 3, "javax");
            callSites = setCallSite(callSites, 2, "swing");
            callSites = setFunctionalCallSite(callSites, 1, "include");
            callSites = setFunctionalCallSite(callSites, 0, "include_class");

            // Each cache must be larger than the highest index its getter is called with:
            // getSymbol goes up to 28, getFixnum up to 12 and getConstant up to 57. Adding a
            // symbol, fixnum or constant lookup with a new index means raising the matching size
            // here.
            initSymbols(29);
            initFixnums(13);
            initConstants(58);
        } catch (Throwable undeclared) {
            // rethrow lets any failure here, including the checked exception from Class.forName,
            // leave the constructor unchecked, so the constructor needs no throws clause.
            throw application_view.<RuntimeException>rethrow(undeclared);
        }
    }

    /**
     * Top-level script body. It first includes javax.swing.event.ListDataEvent so the constant
     * ListDataEvent exists by the time alert_listeners builds events. It then defines the model
     * class and ApplicationView, returning whatever the ApplicationView body returns, which is the
     * result of its last def.
     */
    @JRubyMethod(name = "__file__", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject __file__(final ThreadContext context, final IRubyObject self, final Block block) {
        final Ruby runtime = context.getRuntime();

        // setPosition only changes the file and position reported for errors raised by the calls
        // that follow. It has no effect on results, so moving or dropping one only changes what
        // backtraces show.
        setPosition(context, 0);
        getCallSite(0).call(context, self, self, runtime.newStringShared(getByteList(0)));
        setPosition(context, 4);
        class_0$RUBY$AutoCompletingComboBoxModel(context, self, Block.NULL_BLOCK);
        setPosition(context, 166);
        return class_20$RUBY$ApplicationView(context, self, Block.NULL_BLOCK);
    }

    /**
     * Opens AutoCompletingComboBoxModel, or reopens it when the class already exists, since
     * defineOrGetClassUnder returns an existing class. The body mixes in ComboBoxModel and
     * DocumentListener and binds each Java-style method together with a snake_case alias.
     * preCompiledClass pushes the class frame and scope; postCompiledClass in the finally pops
     * them even when a definition raises, so the caller's scope is restored in every case.
     */
    public IRubyObject class_0$RUBY$AutoCompletingComboBoxModel(final ThreadContext context, final IRubyObject self, final Block block) {
        final Ruby runtime = context.getRuntime();
        final IRubyObject nil = runtime.getNil();
        final DynamicScope currentScope = context.getCurrentScope();
        currentScope.getValues();
        final RubyClass $class = prepareClassNamespace(context, nil).defineOrGetClassUnder("AutoCompletingComboBoxModel", null);
        context.preCompiledClass($class, new String[0]);
        final DynamicScope classScope = context.getCurrentScope();
        // Class-body locals must read as nil before assignment, as Ruby requires, so the fresh
        // scope is cleared first.
        Arrays.fill(classScope.getValues(), nil);
        try {
            setPosition(context, 5);
            // include javax.swing.ComboBoxModel. The package chain Java, javax, swing is walked
            // twice, once for the module test and once for the lookup. When the chain yields a
            // module, the interface is read as a constant; otherwise ComboBoxModel is sent to it
            // as a method call.
            getCallSite(1).call(context, $class, $class, 
                       (checkIsModule(getCallSite(2).call(context, $class, getCallSite(3).call(context, $class, getConstant(context, "Java", 0))))) instanceof RubyModule ?
                            ((RubyModule)getCallSite(4).call(context, $class, getCallSite(5).call(context, $class, getConstant(context, "Java", 1)))).fastGetConstantFrom("ComboBoxModel")
                            :
                            getCallSite(6).call(context, $class, getCallSite(7).call(context, $class, getCallSite(8).call(context, $class, getConstant(context, "Java", 2)))));
            setPosition(context, 6);
            // The same resolution for javax.swing.event.DocumentListener. Including it lets
            // initialize pass the model to add_document_listener, and lets the document call
            // insertUpdate, removeUpdate and changedUpdate on it.
            getCallSite(9).call(context, $class, $class, 
                       (checkIsModule(getCallSite(10).call(context, $class, getCallSite(11).call(context, $class, getCallSite(12).call(context, $class, getConstant(context, "Java", 3)))))) instanceof RubyModule ?
                            ((RubyModule)getCallSite(13).call(context, $class, getCallSite(14).call(context, $class, getCallSite(15).call(context, $class, getConstant(context, "Java", 4)))))
                        .fastGetConstantFrom("DocumentListener")
                            :
                            getCallSite(16).call(context, $class, getCallSite(17).call(context, $class, getCallSite(18).call(context, $class, getCallSite(19).call(context, $class, getConstant(context, "Java", 5))))));
            setPosition(context, 9);
            // def binds a Ruby name to the named Java method in this class. The numbers give
            // arity, required count, optional count and the rest marker (-1 for none). FRAME_ONLY
            // gives the method a frame but no scope of its own, which is enough because getSize
            // keeps no locals.
            def(context, $class, this, "getSize", "method__1$RUBY$getSize", new String[0], 0, 0, 0, -1, FRAME_ONLY);
            setPosition(context, 12);
            // Each alias comes right after its def because alias_method copies the method as it
            // exists at that moment; moving an alias above its def would raise NameError. Callers
            // can then use either getSize or get_size.
            getCallSite(21).call(context, $class, $class, getSymbol(runtime, 0, "get_size"), getSymbol(runtime, 1, "getSize"));
            setPosition(context, 14);
            def(context, $class, this, "getSelectedItem", "method__2$RUBY$getSelectedItem", new String[0], 0, 0, 0, -1, FRAME_ONLY);
            setPosition(context, 17);
            getCallSite(22).call(context, $class, $class, getSymbol(runtime, 2, "get_selected_item"), getSymbol(runtime, 3, "getSelectedItem"));
            setPosition(context, 19);
            def(context, $class, this, "setSelectedItem", "method__3$RUBY$setSelectedItem", constructStringArray("item"), 1, 1, 0, -1, FRAME_ONLY);
            setPosition(context, 25);
            getCallSite(28).call(context, $class, $class, getSymbol(runtime, 4, "set_selected_item"), getSymbol(runtime, 5, "setSelectedItem"));
            setPosition(context, 27);
            def(context, $class, this, "getElementAt", "method__4$RUBY$getElementAt", constructStringArray("index"), 1, 1, 0, -1, FRAME_ONLY);
            setPosition(context, 30);
            getCallSite(30).call(context, $class, $class, getSymbol(runtime, 6, "get_element_at"), getSymbol(runtime, 7, "getElementAt"));
            setPosition(context, 32);
            def(context, $class, this, "addListDataListener", "method__5$RUBY$addListDataListener", constructStringArray("listener"), 1, 1, 0, -1, FRAME_ONLY);
            setPosition(context, 35);
            getCallSite(32).call(context, $class, $class, getSymbol(runtime, 8, "add_list_data_listener"), getSymbol(runtime, 9, "addListDataListener"));
            setPosition(context, 37);
            def(context, $class, this, "removeListDataListener", "method__6$RUBY$removeListDataListener", constructStringArray("listener"), 1, 1, 0, -1, FRAME_ONLY);
            setPosition(context, 40);
            getCallSite(34).call(context, $class, $class, getSymbol(runtime, 10, "remove_list_data_listener"), getSymbol(runtime, 11, "removeListDataListener"));
            setPosition(context, 43);
            def(context, $class, this, "addElement", "method__7$RUBY$addElement", constructStringArray("item"), 1, 1, 0, -1, FRAME_ONLY);
            setPosition(context, 48);
            getCallSite(38).call(context, $class, $class, getSymbol(runtime, 12, "add_element"), getSymbol(runtime, 13, "addElement"));
            setPosition(context, 50);
            def(context, $class, this, "getIndexOf", "method__8$RUBY$getIndexOf", constructStringArray("item"), 1, 1, 0, -1, FRAME_ONLY);
            setPosition(context, 54);
            getCallSite(41).call(context, $class, $class, getSymbol(runtime, 14, "get_index_of"), getSymbol(runtime, 15, "getIndexOf"));
            setPosition(context, 56);
            def(context, $class, this, "insertElementAt", "method__9$RUBY$insertElementAt", constructStringArray("item", "index"), 2, 2, 0, -1, FRAME_ONLY);
            setPosition(context, 61);
            getCallSite(45).call(context, $class, $class, getSymbol(runtime, 16, "insert_element_at"), getSymbol(runtime, 17, "insertElementAt"));
            setPosition(context, 63);
            def(context, $class, this, "removeAllElements", "method__10$RUBY$removeAllElements", new String[0], 0, 0, 0, -1, FRAME_ONLY);
            setPosition(context, 68);
            getCallSite(48).call(context, $class, $class, getSymbol(runtime, 18, "remove_all_elements"), getSymbol(runtime, 19, "removeAllElements"));
            setPosition(context, 70);
            def(context, $class, this, "removeElement", "method__11$RUBY$removeElement", constructStringArray("item"), 1, 1, 0, -1, FRAME_ONLY);
            setPosition(context, 75);
            getCallSite(52).call(context, $class, $class, getSymbol(runtime, 20, "remove_element"), getSymbol(runtime, 21, "removeElement"));
            setPosition(context, 77);
            def(context, $class, this, "removeElementAt", "method__12$RUBY$removeElementAt", constructStringArray("index"), 1, 1, 0, -1, FRAME_ONLY);
            setPosition(context, 82);
            getCallSite(56).call(context, $class, $class, getSymbol(runtime, 22, "remove_element_at"), getSymbol(runtime, 23, "removeElementAt"));
            setPosition(context, 85);
            // initialize has arity -2, meaning one required argument plus one optional one, which
            // matches combo_box and the defaulted item_array. Unlike the other methods it gets no
            // snake_case alias.
            RuntimeHelpers.def(context, $class, this, "initialize", "method__13$RUBY$initialize", constructStringArray("combo_box", "item_array"), -2, 1, 1, -1, FRAME_ONLY);
            setPosition(context, 94);
            def(context, $class, this, "changedUpdate", "method__14$RUBY$changedUpdate", constructStringArray("event"), 1, 1, 0, -1, FRAME_ONLY);
            setPosition(context, 98);
            def(context, $class, this, "insertUpdate", "method__15$RUBY$insertUpdate", constructStringArray("event"), 1, 1, 0, -1, FRAME_ONLY);
            setPosition(context, 104);
            def(context, $class, this, "removeUpdate", "method__16$RUBY$removeUpdate", constructStringArray("event"), 1, 1, 0, -1, FRAME_ONLY);
            setPosition(context, 112);
            // private with no arguments makes the methods defined after it private. filter_list,
            // filter_list_and_show_popup and alert_listeners can therefore only be reached by
            // receiverless calls from inside the model, which is why the call sites for them are
            // of the variable or functional kind.
            getCallSite(79).call(context, $class, $class);
            setPosition(context, 113);
            // These three are registered with FRAME_AND_SCOPE, so each call gets its own
            // DynamicScope whose slots follow the name array given here. For filter_list, slot 0
            // is original_list_size, 1 is original_text and 2 is text. The blocks they create read
            // those slots through getNextCapturedScope, so renaming or reordering the array moves
            // the slots the blocks read.
            def(context, $class, this, "filter_list", "method__17$RUBY$filter_list", constructStringArray("original_list_size", "original_text", "text"), 0, 0, 0, -1, FRAME_AND_SCOPE);
            setPosition(context, 136);
            def(context, $class, this, "filter_list_and_show_popup", "method__18$RUBY$filter_list_and_show_popup", new String[0], 0, 0, 0, -1, FRAME_AND_SCOPE);
            setPosition(context, 148);
            return def(context, $class, this, "alert_listeners", "method__19$RUBY$alert_listeners", constructStringArray("type", "start_index", "end_index"), 3, 3, 0, -1, FRAME_AND_SCOPE);
        } finally {
            context.postCompiledClass();
        }
    }

    @JRubyMethod(name = "getSize", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__1$RUBY$getSize(final ThreadContext context, final IRubyObject self, final Block block) {
        final Ruby runtime = context.getRuntime();
        setPosition(context, 10);
        return getCallSite(20).call(context, self, getInstanceVariable(self, runtime, "@filtered_items"));
    }

    /**
     * Array-argument entry used when the runtime passes arguments as an array; checkArgumentCount
     * raises ArgumentError unless exactly the expected number arrives. The other overloads below
     * follow the same pattern with their own counts.
     */
    public IRubyObject method__1$RUBY$getSize(final ThreadContext context, final IRubyObject self, final IRubyObject[] args, final Block block) {
        checkArgumentCount(context.getRuntime(), args, 0, 0);
        return method__1$RUBY$getSize(context, self, block);
    }

    /**
     * Returns the stored selection. initialize sets it to the first item, or nil for an empty
     * list, and only setSelectedItem replaces it.
     */
    @JRubyMethod(name = "getSelectedItem", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__2$RUBY$getSelectedItem(final ThreadContext context, final IRubyObject self, final Block block) {
        final Ruby runtime = context.getRuntime();
        setPosition(context, 15);
        return getInstanceVariable(self, runtime, "@selected_item");
    }

    public IRubyObject method__2$RUBY$getSelectedItem(final ThreadContext context, final IRubyObject self, final IRubyObject[] args, final Block block) {
        checkArgumentCount(context.getRuntime(), args, 0, 0);
        return method__2$RUBY$getSelectedItem(context, self, block);
    }

    /**
     * Logs the call, keeps item as the selection only when the filtered list contains it, and then
     * writes item into the combo box editor in every case. Text the filtered list does not hold
     * therefore still appears in the editor while getSelectedItem keeps returning the earlier
     * choice.
     */
    @JRubyMethod(name = "setSelectedItem", frame = true, required = 1, optional = 0, rest = false)
    public IRubyObject method__3$RUBY$setSelectedItem(final ThreadContext context, final IRubyObject self, final IRubyObject item, final Block block) {
        final Ruby runtime = context.getRuntime();
        setPosition(context, 20);
        getCallSite(23).call(context, self, self, runtime.newString().append(runtime.newStringShared(getByteList(1))).append(item.asString()).append(runtime.newStringShared(getByteList(2))));
        setPosition(context, 21);
        // member? compares with ==, so an equal but distinct object counts as present.
        if (getCallSite(24).call(context, self, getInstanceVariable(self, runtime, "@filtered_items"), item).isTrue()) {
            setInstanceVariable(item, self, "@selected_item");
        }
        setPosition(context, 23);
        final IRubyObject editor = getCallSite(25).call(context, self, getInstanceVariable(self, runtime, "@component"));
        // editor.item = item. Comparing the receiver with self only decides which kind of call
        // site carries the assignment.
        return doAttrAsgn(editor, (editor != self) ? getCallSite(26) : getCallSite(27), item, context, self);
    }

    public IRubyObject method__3$RUBY$setSelectedItem(final ThreadContext context, final IRubyObject self, final IRubyObject[] args, final Block block) {
        checkArgumentCount(context.getRuntime(), args, 1, 1);
        return method__3$RUBY$setSelectedItem(context, self, args[0], block);
    }

    /**
     * Indexes the filtered list. An index past its end yields nil from Array#[] rather than an
     * error, and a negative index counts from the end, so -1 gives the last match.
     */
    @JRubyMethod(name = "getElementAt", frame = true, required = 1, optional = 0, rest = false)
    public IRubyObject method__4$RUBY$getElementAt(final ThreadContext context, final IRubyObject self, final IRubyObject index, final Block block) {
        final Ruby runtime = context.getRuntime();
        setPosition(context, 28);
        return getCallSite(29).call(context, self, getInstanceVariable(self, runtime, "@filtered_items"), index);
    }

    public IRubyObject method__4$RUBY$getElementAt(final ThreadContext context, final IRubyObject self, final IRubyObject[] args, final Block block) {
        checkArgumentCount(context.getRuntime(), args, 1, 1);
        return method__4$RUBY$getElementAt(context, self, args[0], block);
    }

    /**
     * Listeners are kept in arrival order. Array#<< does not check for duplicates, so a listener
     * added twice receives every event twice.
     */
    @JRubyMethod(name = "addListDataListener", frame = true, required = 1, optional = 0, rest = false)
    public IRubyObject method__5$RUBY$addListDataListener(final ThreadContext context, final IRubyObject self, final IRubyObject listener, final Block block) {
        final Ruby runtime = context.getRuntime();
        setPosition(context, 33);
        return getCallSite(31).call(context, self, getInstanceVariable(self, runtime, "@listeners"), listener);
    }

    public IRubyObject method__5$RUBY$addListDataListener(final ThreadContext context, final IRubyObject self, final IRubyObject[] args, final Block block) {
        checkArgumentCount(context.getRuntime(), args, 1, 1);
        return method__5$RUBY$addListDataListener(context, self, args[0], block);
    }

    /**
     * Array#delete removes every entry equal to listener, so one call undoes any number of adds of
     * the same listener. Removing an unknown listener changes nothing.
     */
    @JRubyMethod(name = "removeListDataListener", frame = true, required = 1, optional = 0, rest = false)
    public IRubyObject method__6$RUBY$removeListDataListener(final ThreadContext context, final IRubyObject self, final IRubyObject listener, final Block block) {
        final Ruby runtime = context.getRuntime();
        setPosition(context, 38);
        return getCallSite(33).call(context, self, getInstanceVariable(self, runtime, "@listeners"), listener);
    }

    public IRubyObject method__6$RUBY$removeListDataListener(final ThreadContext context, final IRubyObject self, final IRubyObject[] args, final Block block) {
        checkArgumentCount(context.getRuntime(), args, 1, 1);
        return method__6$RUBY$removeListDataListener(context, self, args[0], block);
    }

    /**
     * Logs, appends to the full list and refilters at once. filter_list reads the editor's current
     * text, so a new item shows in the filtered list only when it matches that text, or when
     * nothing matches and the full list is shown.
     */
    @JRubyMethod(name = "addElement", frame = true, required = 1, optional = 0, rest = false)
    public IRubyObject method__7$RUBY$addElement(final ThreadContext context, final IRubyObject self, final IRubyObject item, final Block block) {
        final Ruby runtime = context.getRuntime();
        setPosition(context, 44);
        getCallSite(35).call(context, self, self, runtime.newString().append(runtime.newStringShared(getByteList(3))).append(item.asString()).append(runtime.newStringShared(getByteList(2))));
        setPosition(context, 45);
        // While @items and @filtered_items are still the same array, the new item appears in both
        // until filter_list replaces @filtered_items.
        getCallSite(36).call(context, self, getInstanceVariable(self, runtime, "@items"), item);
        setPosition(context, 46);
        return getCallSite(37).call(context, self, self);
    }

    public IRubyObject method__7$RUBY$addElement(final ThreadContext context, final IRubyObject self, final IRubyObject[] args, final Block block) {
        checkArgumentCount(context.getRuntime(), args, 1, 1);
        return method__7$RUBY$addElement(context, self, args[0], block);
    }

    @JRubyMethod(name = "getIndexOf", frame = true, required = 1, optional = 0, rest = false)
    public IRubyObject method__8$RUBY$getIndexOf(final ThreadContext context, final IRubyObject self, final IRubyObject item, final Block block) {
        final Ruby runtime = context.getRuntime();
        IRubyObject index;
        setPosition(context, 51);
        getCallSite(39).call(context, self, self, runtime.newString().append(runtime.newStringShared(getByteList(4))).append(item.asString()).append(runtime.newStringShared(getByteList(2))));
        setPosition(context, 52);
        index = getCallSite(40).call(context, self, getInstanceVariable(self, runtime, "@filtered_items"), item);
        // Array#index returns an Integer or nil, so this branch runs only for nil; position 0 is
        // truthy in Ruby and is returned as it is.
        if (!index.isTrue()) {
            index = RubyFixnum.minus_one(runtime);
        }
        return index;
    }

    public IRubyObject method__8$RUBY$getIndexOf(final ThreadContext context, final IRubyObject self, final IRubyObject[] args, final Block block) {
        checkArgumentCount(context.getRuntime(), args, 1, 1);
        return method__8$RUBY$getIndexOf(context, self, args[0], block);
    }

    @JRubyMethod(name = "insertElementAt", frame = true, required = 2, optional = 0, rest = false)
    public IRubyObject method__9$RUBY$insertElementAt(final ThreadContext context, final IRubyObject self, final IRubyObject item, final IRubyObject index, final Block block) {
        final Ruby runtime = context.getRuntime();
        setPosition(context, 57);
        getCallSite(42).call(context, self, self, runtime.newString().append(runtime.newStringShared(getByteList(5))).append(item.asString()).append(runtime.newStringShared(getByteList(6))).append(index.asString()).append(runtime.newStringShared(getByteList(2))));
        setPosition(context, 58);
        // Array#insert takes the index first, then the item. A negative index inserts after the
        // element it names, so -1 appends.
        getCallSite(43).call(context, self, getInstanceVariable(self, runtime, "@items"), index, item);
        setPosition(context, 59);
        return getCallSite(44).call(context, self, self);
    }

    public IRubyObject method__9$RUBY$insertElementAt(final ThreadContext context, final IRubyObject self, final IRubyObject[] args, final Block block) {
        checkArgumentCount(context.getRuntime(), args, 2, 2);
        return method__9$RUBY$insertElementAt(context, self, args[0], args[1], block);
    }

    @JRubyMethod(name = "removeAllElements", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__10$RUBY$removeAllElements(final ThreadContext context, final IRubyObject self, final Block block) {
        final Ruby runtime = context.getRuntime();
        setPosition(context, 64);
        getCallSite(46).call(context, self, self, runtime.newStringShared(getByteList(7)));
        setPosition(context, 65);
        setInstanceVariable(runtime.newArray(), self, "@items");
        setPosition(context, 66);
        return getCallSite(47).call(context, self, self);
    }

    public IRubyObject method__10$RUBY$removeAllElements(final ThreadContext context, final IRubyObject self, final IRubyObject[] args, final Block block) {
        checkArgumentCount(context.getRuntime(), args, 0, 0);
        return method__10$RUBY$removeAllElements(context, self, block);
    }

    @JRubyMethod(name = "removeElement", frame = true, required = 1, optional = 0, rest = false)
    public IRubyObject method__11$RUBY$removeElement(final ThreadContext context, final IRubyObject self, final IRubyObject item, final Block block) {
        final Ruby runtime = context.getRuntime();
        setPosition(context, 71);
        getCallSite(49).call(context, self, self, runtime.newString().append(runtime.newStringShared(getByteList(8))).append(item.asString()).append(runtime.newStringShared(getByteList(2))));
        setPosition(context, 72);
        getCallSite(50).call(context, self, getInstanceVariable(self, runtime, "@items"), item);
        setPosition(context, 73);
        return getCallSite(51).call(context, self, self);
    }

    public IRubyObject method__11$RUBY$removeElement(final ThreadContext context, final IRubyObject self, final IRubyObject[] args, final Block block) {
        checkArgumentCount(context.getRuntime(), args, 1, 1);
        return method__11$RUBY$removeElement(context, self, args[0], block);
    }

    /**
     * delete_at with an out-of-range index returns nil and leaves the list unchanged. The refilter
     * and its queued listener update run either way.
     */
    @JRubyMethod(name = "removeElementAt", frame = true, required = 1, optional = 0, rest = false)
    public IRubyObject method__12$RUBY$removeElementAt(final ThreadContext context, final IRubyObject self, final IRubyObject index, final Block block) {
        final Ruby runtime = context.getRuntime();
        setPosition(context, 78);
        getCallSite(53).call(context, self, self, runtime.newString().append(runtime.newStringShared(getByteList(9))).append(index.asString()).append(runtime.newStringShared(getByteList(2))));
        setPosition(context, 79);
        getCallSite(54).call(context, self, getInstanceVariable(self, runtime, "@items"), index);
        setPosition(context, 80);
        return getCallSite(55).call(context, self, self);
    }

    public IRubyObject method__12$RUBY$removeElementAt(final ThreadContext context, final IRubyObject self, final IRubyObject[] args, final Block block) {
        checkArgumentCount(context.getRuntime(), args, 1, 1);
        return method__12$RUBY$removeElementAt(context, self, args[0], block);
    }

    @JRubyMethod(name = "initialize", frame = true, required = 1, optional = 1, rest = false)
    public IRubyObject method__13$RUBY$initialize(final ThreadContext context, final IRubyObject self, final IRubyObject[] args, final Block block) {
        final Ruby runtime = context.getRuntime();
        final IRubyObject nil = runtime.getNil();
        IRubyObject combo_box = nil;
        IRubyObject item_array = nil;
        // The count check runs only when the count is wrong; one or two arguments pass straight
        // through.
        if ((args.length < 1) || (args.length > 2)) {
            checkArgumentCount(runtime, args, 1, 2);
        }
        combo_box = args[0];
        if (args.length > 1) {
            item_array = args[1];
        }
        else {
            // The default list is a fresh empty array for each instance, so models created without
            // items never share one.
            item_array = runtime.newArray();
        }
        setPosition(context, 86);
        setInstanceVariable(item_array, self, "@items");
        setPosition(context, 87);
        setInstanceVariable(item_array, self, "@filtered_items");
        setPosition(context, 88);
        // Array#first gives nil for an empty list, so the model then starts with no selection.
        setInstanceVariable(getCallSite(57).call(context, self, getInstanceVariable(self, runtime, "@items")), self, "@selected_item");
        setPosition(context, 89);
        setInstanceVariable(combo_box, self, "@component");
        setPosition(context, 90);
        // @component.editor.editor_component.document is the same chain filter_list later reads
        // its text from. Registering self here is what ties typing in the editor to refiltering.
        getCallSite(58).call(context, self, getCallSite(59).call(context, self, getCallSite(60).call(context, self, getCallSite(61).call(context, self, getInstanceVariable(self, runtime, "@component")))), self);
        setPosition(context, 91);
        // new ignores the return value of initialize; here it happens to be the new listener
        // array.
        return setInstanceVariable(runtime.newArray(), self, "@listeners");
    }

    /**
     * Attribute changes in the document are only logged; they do not refilter or notify listeners.
     */
    @JRubyMethod(name = "changedUpdate", frame = true, required = 1, optional = 0, rest = false)
    public IRubyObject method__14$RUBY$changedUpdate(final ThreadContext context, final IRubyObject self, final IRubyObject event, final Block block) {
        final Ruby runtime = context.getRuntime();
        setPosition(context, 95);
        return getCallSite(62).call(context, self, self, runtime.newStringShared(getByteList(10)));
    }

    public IRubyObject method__14$RUBY$changedUpdate(final ThreadContext context, final IRubyObject self, final IRubyObject[] args, final Block block) {
        checkArgumentCount(context.getRuntime(), args, 1, 1);
        return method__14$RUBY$changedUpdate(context, self, args[0], block);
    }

    @JRubyMethod(name = "insertUpdate", frame = true, required = 1, optional = 0, rest = false)
    public IRubyObject method__15$RUBY$insertUpdate(final ThreadContext context, final IRubyObject self, final IRubyObject event, final Block block) {
        setPosition(context, 99);
        getCallSite(63).call(context, self, self, getCallSite(64).call(context, self, event));
        setPosition(context, 100);
        getCallSite(65).call(context, self, self, event);
        setPosition(context, 101);
        return getCallSite(66).call(context, self, self);
    }

    public IRubyObject method__15$RUBY$insertUpdate(final ThreadContext context, final IRubyObject self, final IRubyObject[] args, final Block block) {
        checkArgumentCount(context.getRuntime(), args, 1, 1);
        return method__15$RUBY$insertUpdate(context, self, args[0], block);
    }

    /**
     * Does what insertUpdate does, after two extra log lines that print the event's document and
     * the editor's document. Deletions therefore refilter the same way insertions do.
     */
    @JRubyMethod(name = "removeUpdate", frame = true, required = 1, optional = 0, rest = false)
    public IRubyObject method__16$RUBY$removeUpdate(final ThreadContext context, final IRubyObject self, final IRubyObject event, final Block block) {
        final Ruby runtime = context.getRuntime();
        setPosition(context, 105);
        getCallSite(67).call(context, self, self, runtime.newString().append(runtime.newStringShared(getByteList(11))).append(getCallSite(68).call(context, self, getCallSite(69).call(context, self, event)).asString()));
        setPosition(context, 106);
        getCallSite(70).call(context, self, self, runtime.newString().append(runtime.newStringShared(getByteList(12))).append(getCallSite(71).call(context, self, getCallSite(72).call(context, self, getCallSite(73).call(context, self, getCallSite(74).call(context, self, getInstanceVariable(self, runtime, "@component"))))).asString()));
        setPosition(context, 107);
        getCallSite(75).call(context, self, self, getCallSite(76).call(context, self, event));
        setPosition(context, 108);
        getCallSite(77).call(context, self, self, event);
        setPosition(context, 109);
        return getCallSite(78).call(context, self, self);
    }

    public IRubyObject method__16$RUBY$removeUpdate(final ThreadContext context, final IRubyObject self, final IRubyObject[] args, final Block block) {
        checkArgumentCount(context.getRuntime(), args, 1, 1);
        return method__16$RUBY$removeUpdate(context, self, args[0], block);
    }

    @JRubyMethod(name = "filter_list", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__17$RUBY$filter_list(final ThreadContext context, final IRubyObject self, final Block block) {
        final Ruby runtime = context.getRuntime();
        final IRubyObject nil = runtime.getNil();
        final DynamicScope currentScope = context.getCurrentScope();
        final IRubyObject[] values = currentScope.getValues();
        // Unassigned locals must read as nil, as in Ruby, before the blocks can capture them.
        Arrays.fill(values, nil);
        setPosition(context, 114);
        // original_list_size is read from the combo box before the new list is published, so it
        // reflects what was shown before this call. The queued block skips restoring the editor
        // text when it was 0.
        currentScope.setValue(0, getCallSite(80).call(context, self, getInstanceVariable(self, runtime, "@component")), 0);
        setPosition(context, 115);
        // get_text(0, length) copies the document text; the length is read from the same document
        // within the same expression, so the range covers the whole text as it was at that moment.
        currentScope.setValue(1, getCallSite(81).call(context, self, getCallSite(82).call(context, self, getCallSite(83).call(context, self, getCallSite(84).call(context, self, getInstanceVariable(self, runtime, "@component")))), RubyFixnum.zero(runtime), getCallSite(85).call(context, self, getCallSite(86).call(context, self, getCallSite(87).call(context, self, getCallSite(88).call(context, self, getInstanceVariable(self, runtime, "@component")))))), 0);
        setPosition(context, 116);
        // Debug output goes to standard output through puts on every refilter.
        getCallSite(89).call(context, self, self, runtime.newString().append(runtime.newStringShared(getByteList(13))).append(currentScope.getValue(1, 0).asString()));
        setPosition(context, 117);
        // Lowercasing both sides makes matching case-insensitive. With text "an", both "Banana"
        // and "ANGLE" match.
        currentScope.setValue(2, getCallSite(90).call(context, self, currentScope.getValue(1, 0)), 0);
        setPosition(context, 118);
        // items whose lowercased text contains the typed text, ordered by match position
        IRubyObject filteredItems = getCallSite(91).callIter(context, self, getCallSite(92).call(context, self, getCallSite(93).call(context, self, getCallSite(94).callIter(context, self, getInstanceVariable(self, runtime, "@items"), createBlock(context, self, getMatchPositionBody(context))))), createBlock(context, self, getPairItemBody(context)));
        // Worked example with items ["Banana", "Angle", "Can"] and text "an": the pairs are [1,
        // "Banana"], [0, "Angle"], [1, "Can"], and sorting gives Angle, Banana, Can. Items with
        // equal positions are ordered by comparing the items themselves. Empty text matches every
        // item at position 0, so the whole list comes back in sorted order.
        setInstanceVariable(filteredItems, self, "@filtered_items");
        setPosition(context, 127);
        // When nothing matches, the full list is shown rather than an empty one. Text "zz" against
        // the items above sets @filtered_items back to @items, the same object.
        if (getCallSite(99).call(context, self, getInstanceVariable(self, runtime, "@filtered_items")).isTrue()) {
            filteredItems = getInstanceVariable(self, runtime, "@items");
            setInstanceVariable(filteredItems, self, "@filtered_items");
        }
        setPosition(context, 128);
        // SwingUtilities.invoke_later returns at once, so filter_list returns before listeners
        // hear of the change. Monkeybars::TaskProcessor::Runnable is resolved with the same
        // module-or-method fallback used for Java packages, then built with the disable-handlers
        // block as its body.
        return getCallSite(100).call(context, self,
                getCallSite(101).call(context, self, getCallSite(102).call(context, self, getCallSite(103).call(context, self, self))),
                getCallSite(104).callIter(context, self,
                        checkIsModule(checkIsModule(getConstant(context, "Monkeybars", 6)) instanceof RubyModule
                                ? ((RubyModule) getConstant(context, "Monkeybars", 7)).fastGetConstantFrom("TaskProcessor")
                                : getCallSite(105).call(context, self, getConstant(context, "Monkeybars", 8))) instanceof RubyModule
                                ? ((RubyModule) (checkIsModule(getConstant(context, "Monkeybars", 9)) instanceof RubyModule
                                        ? ((RubyModule) getConstant(context, "Monkeybars", 10)).fastGetConstantFrom("TaskProcessor")
                                        : getCallSite(106).call(context, self, getConstant(context, "Monkeybars", 11)))).fastGetConstantFrom("Runnable")
                                : getCallSite(107).call(context, self,
                                        checkIsModule(getConstant(context, "Monkeybars", 12)) instanceof RubyModule
                                                ? ((RubyModule) getConstant(context, "Monkeybars", 13)).fastGetConstantFrom("TaskProcessor")
                                                : getCallSite(108).call(context, self, getConstant(context, "Monkeybars", 14))),
                        createBlock(context, self, getDisableHandlersBody(context))));
    }

    /**
     * Match block run for each item. It returns [position, item] when the lowercased item contains
     * the text in filter_list's slot 2, or nil so that compact drops the item. A redo inside the
     * block raises RedoJump, which the loop catches to rerun the body.
     */
    public IRubyObject block_0$RUBY$__block__(final ThreadContext context, final IRubyObject self, final IRubyObject category) {
        final Ruby runtime = context.getRuntime();
        final IRubyObject nil = runtime.getNil();
        final DynamicScope currentScope = context.getCurrentScope();
        IRubyObject index;
        while (true) {
            try {
                setPosition(context, 119);
                // getNextCapturedScope steps from the block's own scope to filter_list's scope,
                // where slot 2 holds the lowercased text.
                index = getCallSite(95).call(context, self, getCallSite(96).call(context, self, category), currentScope.getNextCapturedScope().getValue(2, 0));
                setPosition(context, 120);
                if (getCallSite(97).call(context, self, index).isTrue()) {
                    setPosition(context, 121);
                    // pollThreadEvents lets the runtime deliver pending cross-thread events, such
                    // as Thread#raise or kill, before the block returns.
                    context.pollThreadEvents();
                    return nil;
                }
                setPosition(context, 123);
                // The [position, item] order is what makes the later sort compare positions first
                // and items only on ties.
                return RubyArray.newArrayNoCopy(runtime, new IRubyObject[] { index, category });
            }
            catch (JumpException.RedoJump rjExcptn) {
                continue;
            }
        }
    }

    /**
     * The names array lists the block parameter category and the block's own local index. The body
     * is built once and reused by every later filter.
     */
    private BlockBody getMatchPositionBody(final ThreadContext context) {
        if (this.matchPositionBody == null) {
            this.matchPositionBody = createCompiledBlockBody(context, this, "block_0$RUBY$__block__", 1, constructStringArray("category", "index"), false, BlockBody.ARRAY, true);
        }
        return this.matchPositionBody;
    }

    /**
     * Turns each sorted [position, item] pair back into its item with pair[1], so the published
     * list holds items only.
     */
    public IRubyObject block_1$RUBY$__block__(final ThreadContext context, final IRubyObject self, final IRubyObject index_and_category) {
        final Ruby runtime = context.getRuntime();
        while (true) {
            try {
                setPosition(context, 125);
                return getCallSite(98).call(context, self, index_and_category, RubyFixnum.one(runtime));
            }
            catch (JumpException.RedoJump rjExcptn) {
                continue;
            }
        }
    }

    private BlockBody getPairItemBody(final ThreadContext context) {
        if (this.pairItemBody == null) {
            this.pairItemBody = createCompiledBlockBody(context, this, "block_1$RUBY$__block__", 1, constructStringArray("index_and_category"), false, BlockBody.ARRAY, true);
        }
        return this.pairItemBody;
    }

    /**
     * Body of the runnable that filter_list queues. On the event thread it calls
     * disable_handlers(:document) on the editor's document and passes block_3 as its block, so the
     * listener notices and the editor write-back run as that block.
     */
    public IRubyObject block_2$RUBY$__block__(final ThreadContext context, final IRubyObject self, final IRubyObject value) {
        final Ruby runtime = context.getRuntime();
        while (true) {
            try {
                setPosition(context, 129);
                return getCallSite(109).callIter(context, self, getCallSite(110).call(context, self, getCallSite(111).call(context, self, getCallSite(112).call(context, self, getInstanceVariable(self, runtime, "@component")))), getSymbol(runtime, 24, "document"), createBlock(context, self, getContentsChangedBody(context)));
            }
            catch (JumpException.RedoJump rjExcptn) {
                continue;
            }
        }
    }

    public IRubyObject block_3$RUBY$__block__(final ThreadContext context, final IRubyObject self, final IRubyObject value) {
        final Ruby runtime = context.getRuntime();
        final IRubyObject nil = runtime.getNil();
        final DynamicScope currentScope = context.getCurrentScope();
        while (true) {
            try {
                setPosition(context, 130);
                getCallSite(113).call(context, self, self, getSymbol(runtime, 25, "contents_changed"), RubyFixnum.zero(runtime), getCallSite(114).call(context, self, getCallSite(115).call(context, self, getInstanceVariable(self, runtime, "@items")), RubyFixnum.one(runtime)));
                setPosition(context, 131);
                // 0 == original_list_size is Integer#== with 0 on the left, true only for a
                // numeric zero.
                if (getCallSite(116).call(context, self, RubyFixnum.zero(runtime), currentScope.getNextCapturedScope().getNextCapturedScope().getValue(0, 0)).isTrue()) {
                    return nil;
                }
                final IRubyObject editor = getCallSite(117).call(context, self, getInstanceVariable(self, runtime, "@component"));
                // The value written back is the text filter_list read before it changed the list,
                // not whatever the editor shows when this block runs.
                return doAttrAsgn(editor, (editor != self) ? getCallSite(118) : getCallSite(119), currentScope.getNextCapturedScope().getNextCapturedScope().getValue(1, 0), context, self);
            }
            catch (JumpException.RedoJump rjExcptn) {
                continue;
            }
        }
    }

    /**
     * A ZERO_ARGS body with arity -1: the block declares no parameters and ignores the value it is
     * called with.
     */
    private BlockBody getContentsChangedBody(final ThreadContext context) {
        if (this.contentsChangedBody == null) {
            this.contentsChangedBody = createCompiledBlockBody(context, this, "block_3$RUBY$__block__", -1, new String[0], false, BlockBody.ZERO_ARGS, true);
        }
        return this.contentsChangedBody;
    }

    /**
     * Wraps block_2, the outer runnable body. block_3 is created afresh each time block_2 runs,
     * from the body cached by getContentsChangedBody.
     */
    private BlockBody getDisableHandlersBody(final ThreadContext context) {
        if (this.disableHandlersBody == null) {
            this.disableHandlersBody = createCompiledBlockBody(context, this, "block_2$RUBY$__block__", -1, new String[0], false, BlockBody.ZERO_ARGS, false);
        }
        return this.disableHandlersBody;
    }

    public IRubyObject method__17$RUBY$filter_list(final ThreadContext context, final IRubyObject self, final IRubyObject[] args, final Block block) {
        checkArgumentCount(context.getRuntime(), args, 0, 0);
        return method__17$RUBY$filter_list(context, self, block);
    }

    /**
     * Queues hide_popup, refilters, then queues show_popup. Swing runs invokeLater tasks from one
     * thread in the order they were queued, so on the event thread the popup is hidden first, then
     * filter_list's task notifies listeners and restores the editor text, and finally the popup is
     * shown again.
     */
    @JRubyMethod(name = "filter_list_and_show_popup", frame = true, required = 0, optional = 0, rest = false)
    public IRubyObject method__18$RUBY$filter_list_and_show_popup(final ThreadContext context, final IRubyObject self, final Block block) {
        setPosition(context, 137);
        getCallSite(120).call(context, self,
                getCallSite(121).call(context, self, getCallSite(122).call(context, self, getCallSite(123).call(context, self, self))),
                getCallSite(124).callIter(context, self,
                        checkIsModule(checkIsModule(getConstant(context, "Monkeybars", 15)) instanceof RubyModule
                                ? ((RubyModule) getConstant(context, "Monkeybars", 16)).fastGetConstantFrom("TaskProcessor")
                                : getCallSite(125).call(context, self, getConstant(context, "Monkeybars", 17))) instanceof RubyModule
                                ? ((RubyModule) (checkIsModule(getConstant(context, "Monkeybars", 18)) instanceof RubyModule
                                        ? ((RubyModule) getConstant(context, "Monkeybars", 19)).fastGetConstantFrom("TaskProcessor")
                                        : getCallSite(126).call(context, self, getConstant(context, "Monkeybars", 20)))).fastGetConstantFrom("Runnable")
                                : getCallSite(127).call(context, self,
                                        checkIsModule(getConstant(context, "Monkeybars", 21)) instanceof RubyModule
                                                ? ((RubyModule) getConstant(context, "Monkeybars", 22)).fastGetConstantFrom("TaskProcessor")
                                                : getCallSite(128).call(context, self, getConstant(context, "Monkeybars", 23))),
                        createBlock(context, self, getHidePopupBody(context))));
        setPosition(context, 141);
        // filter_list runs on the calling thread between the two queued tasks, so @filtered_items
        // is already replaced before either task runs.
        getCallSite(130).call(context, self, self);
        setPosition(context, 143);
        return getCallSite(131).call(context, self,
                getCallSite(132).call(context, self, getCallSite(133).call(context, self, getCallSite(134).call(context, self, self))),
                getCallSite(135).callIter(context, self,
                        checkIsModule(checkIsModule(getConstant(context, "Monkeybars", 24)) instanceof RubyModule
                                ? ((RubyModule) getConstant(context, "Monkeybars", 25)).fastGetConstantFrom("TaskProcessor")
                                : getCallSite(136).call(context, self, getConstant(context, "Monkeybars", 26))) instanceof RubyModule
                                ? ((RubyModule) (checkIsModule(getConstant(context, "Monkeybars", 27)) instanceof RubyModule
                                        ? ((RubyModule) getConstant(context, "Monkeybars", 28)).fastGetConstantFrom("TaskProcessor")
                                        : getCallSite(137).call(context, self, getConstant(context, "Monkeybars", 29)))).fastGetConstantFrom("Runnable")
                                : getCallSite(138).call(context, self,
                                        checkIsModule(getConstant(context, "Monkeybars", 30)) instanceof RubyModule
                                                ? ((RubyModule) getConstant(context, "Monkeybars", 31)).fastGetConstantFrom("TaskProcessor")
                                                : getCallSite(139).call(context, self, getConstant(context, "Monkeybars", 32))),
                        createBlock(context, self, getShowPopupBody(context))));
    }

    public IRubyObject block_4$RUBY$__block__(final ThreadContext context, final IRubyObject self, final IRubyObject value) {
        final Ruby runtime = context.getRuntime();
        while (true) {
            try {
                setPosition(context, 138);
                return getCallSite(129).call(context, self, getInstanceVariable(self, runtime, "@component"));
            }
            catch (JumpException.RedoJump rjExcptn) {
                continue;
            }
        }
    }

    private BlockBody getHidePopupBody(final ThreadContext context) {
        if (this.hidePopupBody == null) {
            this.hidePopupBody = createCompiledBlockBody(context, this, "block_4$RUBY$__block__", -1, new String[0], false, BlockBody.ZERO_ARGS, true);
        }
        return this.hidePopupBody;
    }

    public IRubyObject block_5$RUBY$__block__(final ThreadContext context, final IRubyObject self, final IRubyObject value) {
        final Ruby runtime = context.getRuntime();
        while (true) {
            try {
                setPosition(context, 144);
                return getCallSite(140).call(context, self, getInstanceVariable(self, runtime, "@component"));
            }
            catch (JumpException.RedoJump rjExcptn) {
                continue;
            }
        }
    }

    private BlockBody getShowPopupBody(final ThreadContext context) {
        if (this.showPopupBody == null) {
            this.showPopupBody = createCompiledBlockBody(context, this, "block_5$RUBY$__block__", -1, new String[0], false, BlockBody.ZERO_ARGS, true);
        }
        return this.showPopupBody;
    }

    public IRubyObject method__18$RUBY$filter_list_and_show_popup(final ThreadContext context, final IRubyObject self, final IRubyObject[] args, final Block block) {
        checkArgumentCount(context.getRuntime(), args, 0, 0);
        return method__18$RUBY$filter_list_and_show_popup(context, self, block);
    }

    /**
     * Sends a ListDataEvent to every listener, chosen by type symbol: :interval_added calls
     * interval_added, :interval_removed calls interval_removed and :contents_changed calls
     * contents_changed. Each listener gets a new event whose source is the model and whose range
     * is start_index to end_index. Any other type matches no branch, notifies no one and returns
     * nil; a matched branch returns the listener array that each returns.
     */
    @JRubyMethod(name = "alert_listeners", frame = true, required = 3, optional = 0, rest = false)
    public IRubyObject method__19$RUBY$alert_listeners(final ThreadContext context, final IRubyObject self, final IRubyObject typeArg, final IRubyObject startIndex, final IRubyObject endIndex, final Block block) {
        final Ruby runtime = context.getRuntime();
        final IRubyObject nil = runtime.getNil();
        final DynamicScope currentScope = context.getCurrentScope();
        final IRubyObject[] values = currentScope.getValues();
        Arrays.fill(values, nil);
        // Copying the arguments into scope slots 0 to 2 lets the listener blocks read start_index
        // and end_index from slots 1 and 2.
        currentScope.setValue(0, typeArg, 0);
        currentScope.setValue(1, startIndex, 0);
        currentScope.setValue(2, endIndex, 0);
        setPosition(context, 149);
        final IRubyObject type = currentScope.getValue(0, 0);
        context.pollThreadEvents();
        setPosition(context, 150);
        // invokeEqqForCaseWhen evaluates :interval_added === type. For a Symbol that is plain
        // equality, so a string such as "interval_added" does not match.
        if (invokeEqqForCaseWhen(getSymbol(runtime, 26, "interval_added"), type, getCallSite(141), context, self).isTrue()) {
            setPosition(context, 151);
            return getCallSite(142).callIter(context, self, getInstanceVariable(self, runtime, "@listeners"), createBlock(context, self, getIntervalAddedBody(context)));
        }
        setPosition(context, 154);
        if (invokeEqqForCaseWhen(getSymbol(runtime, 27, "interval_removed"), type, getCallSite(146), context, self).isTrue()) {
            setPosition(context, 155);
            return getCallSite(147).callIter(context, self, getInstanceVariable(self, runtime, "@listeners"), createBlock(context, self, getIntervalRemovedBody(context)));
        }
        setPosition(context, 158);
        if (invokeEqqForCaseWhen(getSymbol(runtime, 28, "contents_changed"), type, getCallSite(151), context, self).isTrue()) {
            setPosition(context, 159);
            return getCallSite(152).callIter(context, self, getInstanceVariable(self, runtime, "@listeners"), createBlock(context, self, getContentsChangedEventBody(context)));
        }
        return nil;
    }

    /**
     * Builds ListDataEvent.new(model, INTERVAL_ADDED, start, end) once per listener, so listeners
     * never share an event object. start and end come from alert_listeners' slots 1 and 2, one
     * scope up.
     */
    public IRubyObject block_6$RUBY$__block__(final ThreadContext context, final IRubyObject self, final IRubyObject listener) {
        final DynamicScope currentScope = context.getCurrentScope();
        while (true) {
            try {
                setPosition(context, 152);
                return getCallSite(143).call(context, self, listener, getCallSite(144).call(context, self, getConstant(context, "ListDataEvent", 33), constructObjectArray(self, (checkIsModule(getConstant(context, "ListDataEvent", 34))) instanceof RubyModule ? ((RubyModule)getConstant(context, "ListDataEvent", 35)).fastGetConstantFrom("INTERVAL_ADDED") : getCallSite(145).call(context, self, getConstant(context, "ListDataEvent", 36)), currentScope.getNextCapturedScope().getValue(1, 0), currentScope.getNextCapturedScope().getValue(2, 0))));
            }
            catch (JumpException.RedoJump rjExcptn) {
                continue;
            }
        }
    }

    /**
     * Built once and reused; arity 1 with the single parameter listener.
     */
    private BlockBody getIntervalAddedBody(final ThreadContext context) {
        if (this.intervalAddedBody == null) {
            this.intervalAddedBody = createCompiledBlockBody(context, this, "block_6$RUBY$__block__", 1, constructStringArray("listener"), false, BlockBody.ARRAY, true);
        }
        return this.intervalAddedBody;
    }

    /**
     * Same as block_6 with INTERVAL_REMOVED and the interval_removed callback.
     */
    public IRubyObject block_7$RUBY$__block__(final ThreadContext context, final IRubyObject self, final IRubyObject listener) {
        final DynamicScope currentScope = context.getCurrentScope();
        while (true) {
            try {
                setPosition(context, 156);
                return getCallSite(148).call(context, self, listener, getCallSite(149).call(context, self, getConstant(context, "ListDataEvent", 37), constructObjectArray(self, (checkIsModule(getConstant(context, "ListDataEvent", 38))) instanceof RubyModule ? ((RubyModule)getConstant(context, "ListDataEvent", 39)).fastGetConstantFrom("INTERVAL_REMOVED") : getCallSite(150).call(context, self, getConstant(context, "ListDataEvent", 40)), currentScope.getNextCapturedScope().getValue(1, 0), currentScope.getNextCapturedScope().getValue(2, 0))));
            }
            catch (JumpException.RedoJump rjExcptn) {
                continue;
            }
        }
    }

    private BlockBody getIntervalRemovedBody(final ThreadContext context) {
        if (this.intervalRemovedBody == null) {
            this.intervalRemovedBody = createCompiledBlockBody(context, this, "block_7$RUBY$__block__", 1, constructStringArray("listener"), false, BlockBody.ARRAY, true);
        }
        return this.intervalRemovedBody;
    }

    /**
     * Same as block_6 with CONTENTS_CHANGED and the contents_changed callback. filter_list's
     * queued block reaches this one.
     */
    public IRubyObject block_8$RUBY$__block__(final ThreadContext context, final IRubyObject self, final IRubyObject listener) {
        final DynamicScope currentScope = context.getCurrentScope();
        while (true) {
            try {
                setPosition(context, 160);
                return getCallSite(153).call(context, self, listener, getCallSite(154).call(context, self, getConstant(context, "ListDataEvent", 41), constructObjectArray(self, (checkIsModule(getConstant(context, "ListDataEvent", 42))) instanceof RubyModule ? ((RubyModule)getConstant(context, "ListDataEvent", 43)).fastGetConstantFrom("CONTENTS_CHANGED") : getCallSite(155).call(context, self, getConstant(context, "ListDataEvent", 44)), currentScope.getNextCapturedScope().getValue(1, 0), currentScope.getNextCapturedScope().getValue(2, 0))));
            }
            catch (JumpException.RedoJump rjExcptn) {
                continue;
            }
        }
    }

    private BlockBody getContentsChangedEventBody(final ThreadContext context) {
        if (this.contentsChangedEventBody == null) {
            this.contentsChangedEventBody = createCompiledBlockBody(context, this, "block_8$RUBY$__block__", 1, constructStringArray("listener"), false, BlockBody.ARRAY, true);
        }
        return this.contentsChangedEventBody;
    }

    public IRubyObject method__19$RUBY$alert_listeners(final ThreadContext context, final IRubyObject self, final IRubyObject[] args, final Block block) {
        checkArgumentCount(context.getRuntime(), args, 3, 3);
        return method__19$RUBY$alert_listeners(context, self, args[0], args[1], args[2], block);
    }

    public IRubyObject class_0$RUBY$AutoCompletingComboBoxModel(final ThreadContext context, final IRubyObject self, final IRubyObject[] args, final Block block) {
        checkArgumentCount(context.getRuntime(), args, 0, 0);
        return class_0$RUBY$AutoCompletingComboBoxModel(context, self, block);
    }

    /**
     * Defines ApplicationView as a subclass of Monkeybars::View, or reopens it when it already
     * exists. The superclass is read as a constant when Monkeybars is a module and by method call
     * otherwise, and prepareSuperClass turns the value into the class handed to
     * defineOrGetClassUnder. The body only binds helper methods, none of which are aliased.
     */
    public IRubyObject class_20$RUBY$ApplicationView(final ThreadContext context, final IRubyObject self, final Block block) {
        final Ruby runtime = context.getRuntime();
        final IRubyObject nil = runtime.getNil();
        final DynamicScope currentScope = context.getCurrentScope();
        currentScope.getValues();
        final RubyClass superClass = prepareSuperClass(runtime, (checkIsModule(getConstant(context, "Monkeybars", 45))) instanceof RubyModule ? ((RubyModule)getConstant(context, "Monkeybars", 46)).fastGetConstantFrom("View") : getCallSite(156).call(context, self, getConstant(context, "Monkeybars", 47)));
        final RubyClass $class = prepareClassNamespace(context, nil).defineOrGetClassUnder("ApplicationView", superClass);
        context.preCompiledClass($class, new String[0]);
        final DynamicScope classScope = context.getCurrentScope();
        Arrays.fill(classScope.getValues(), nil);
        try {
            setPosition(context, 172);
            // time_to_date keeps time and milliseconds as Java locals, so FRAME_ONLY is enough.
            // Methods whose locals sit in a scope, such as set_foreground_error_coloring_for and
            // reparse_date_string, are the ones registered with FRAME_AND_SCOPE.
            def(context, $class, this, "time_to_date", "method__21$RUBY$time_to_date", constructStringArray("time", "milliseconds"), 1, 1, 0, -1, FRAME_ONLY);
            setPosition(context, 183);
            def(context, $class, this, "time_to_string", "method__22$RUBY$time_to_string", constructStringArray("time", "hour"), 1, 1, 0, -1, FRAME_AND_DUMMY_SCOPE);
            setPosition(context, 191);
            def(context, $class, this, "string_to_time", "method__23$RUBY$string_to_time", constructStringArray("text"), 1, 1, 0, -1, FRAME_AND_DUMMY_SCOPE);
            setPosition(context, 207);
            def(context, $class, this, "to_integer", "method__24$RUBY$to_integer", constructStringArray("value"), 1, 1, 0, -1, FRAME_ONLY);
            setPosition(context, 211);
            def(context, $class, this, "to_string", "method__25$RUBY$to_string", constructStringArray("value"), 1, 1, 0, -1, FRAME_ONLY);
            setPosition(context, 215);
            def(context, $class, this, "strings_to_date_time", "method__26$RUBY$strings_to_date_time", constructStringArray("date_text", "time_text"), 2, 2, 0, -1, FRAME_ONLY);
            setPosition(context, 219);
            def(context, $class, this, "set_border_error_coloring_for", "method__27$RUBY$set_border_error_coloring_for", constructStringArray("component"), 1, 1, 0, -1, FRAME_ONLY);
            setPosition(context, 223);
            def(context, $class, this, "set_foreground_error_coloring_for", "method__28$RUBY$set_foreground_error_coloring_for", constructStringArray("component"), 1, 1, 0, -1, FRAME_AND_SCOPE);
            setPosition(context, 231);
            def(context, $class, this, "clear_border_error_coloring_for", "method__29$RUBY$clear_border_error_coloring_for", constructStringArray("component"), 1, 1, 0, -1, FRAME_ONLY);
            setPosition(context, 235);
            def(context, $class, this, "clear_foreground_error_coloring_for", "method__30$RUBY$clear_foreground_error_coloring_for", constructStringArray("component"), 1, 1, 0, -1, FRAME_ONLY);
            setPosition(context, 242);
            def(context, $class, this, "background_error_color_for", "method__31$RUBY$background_error_color_for", constructStringArray("component"), 1, 1, 0, -1, FRAME_ONLY);
            def(context, $class, this, "set_background_error_coloring_for", "method__36$RUBY$set_background_error_coloring_for", constructStringArray("component"), 1, 1, 0, -1, FRAME_ONLY);
            def(context, $class, this, "clear_background_error_coloring_for", "method__37$RUBY$clear_background_error_coloring_for", constructStringArray("component"), 1, 1, 0, -1, FRAME_ONLY);
            setPosition(context, 249);
            def(context, $class, this, "foreground_error_color_for", "method__32$RUBY$foreground_error_color_for", constructStringArray("component"), 1, 1, 0, -1, FRAME_ONLY);
            setPosition(context, 255);
            def(context, $class, this, "set_frame_icon", "method__33$RUBY$set_frame_icon", constructStringArray("file"), 1, 1, 0, -1, FRAME_AND_DUMMY_SCOPE);
            setPosition(context, 259);
            def(context, $class, this, "is_date_string?", "method__34$RUBY$is_date_string_p_", constructStringArray("text"), 1, 1, 0, -1, FRAME_ONLY);
            setPosition(context, 263);
            // reparse_date_string's scope slots follow this list: 0 datetime_str, 1 date, 2 time,
            // 3 other, 4 y, 5 m, 6 d, 7 datetime.
            return def(context, $class, this, "reparse_date_string", "method__35$RUBY$reparse_date_string", constructStringArray("datetime_str", "date", "time", "other", "y", "m", "d", "datetime"), 1, 1, 0, -1, FRAME_AND_SCOPE);
        } finally {
            context.postCompiledClass();
        }
    }

    /**
     * Converts a time value into a java.util.Date, which is the method's result.
     */
    @JRubyMethod(name = "time_to_date", frame = true, required = 1, optional = 0, rest = false)
    public IRubyObject method__21$RUBY$time_to_date(final ThreadContext context, final IRubyObject self, final IRubyObject time, final Block block) {
        final Ruby runtime = context.getRuntime();
        IRubyObject date;
        IRubyObject milliseconds;
        setPosition(context, 174);
        // The class is compared by its name string from class.to_s rather than by a class
        // reference.
        final IRubyObject timeClassName = getCallSite(157).call(context, self, getCallSite(158).call(context, self, time));
        context.pollThreadEvents();
        setPosition(context, 175);
        // The test compares the class name string with `===`, which is string equality, so only
        // that exact class takes the branch that passes time.time milliseconds straight to
        // java.util.Date.
        if (invokeEqqForCaseWhen(runtime.newStringShared(getByteList(14)), timeClassName, getCallSite(159), context, self).isTrue()) {
            setPosition(context, 176);
            // The millisecond time of a timestamp already includes its fractional second, so it
            // is used as it is.
            milliseconds = getCallSite(161).call(context, self, time);
            setPosition(context, 177);
            // java.util.Date is reached through call sites on self's java method, so no Java
            // import is involved.
            date = getCallSite(164).call(context, self, getCallSite(165).call(context, self, getCallSite(166).call(context, self, getCallSite(167).call(context, self, self))), milliseconds);
        }
        else {
            setPosition(context, 179);
            // Any other value goes through to_i * 1000. A Ruby Time at 1000.75 epoch seconds gives
            // to_i 1000, so the Date gets 1,000,000 ms and the fraction is dropped.
            date = getCallSite(168).call(context, self, getCallSite(169).call(context, self, getCallSite(170).call(context, self, getCallSite(171).call(context, self, self))), getCallSite(172).call(context, self, getCallSite(173).call(context, self, time), getFixnum(runtime, 1, 1000)));
        }
        return date;
    }

    public IRubyObject method__21$RUBY$time_to_date(final ThreadContext context, final IRubyObject self, final IRubyObject[] args, final Block block) {
        checkArgumentCount(context.getRuntime(), args, 1, 1);
        return method__21$RUBY$time_to_date(context, self, args[0], block);
    }

    /**
     * Formats a Ruby Time as lowercase 12-hour clock text. 13:05 gives hour 1 and "1:05 pm"; 00:30
     * gives hour 0, shown as 12, so "12:30 am"; noon also becomes 12, as "12:00 pm". The hour has
     * no leading zero. Values that are not kind_of? Time return nil, and subclasses of Time pass
     * the test.
     */
    @JRubyMethod(name = "time_to_string", frame = true, required = 1, optional = 0, rest = false)
    public IRubyObject method__22$RUBY$time_to_string(final ThreadContext context, final IRubyObject self, final IRubyObject time, final Block block) {
        final Ruby runtime = context.getRuntime();
        final IRubyObject nil = runtime.getNil();
        IRubyObject hour;
        setPosition(context, 185);
        if (getCallSite(174).call(context, self, time, getConstant(context, "Time", 48)).isTrue()) {
            setPosition(context, 186);
            // hour % 12 maps 0 to 23 onto 0 to 11: 13 gives 1, while both 12 and 0 give 0, which
            // the next step shows as 12.
            hour = getCallSite(175).call(context, self, getCallSite(176).call(context, self, time), getFixnum(runtime, 2, 12));
            setPosition(context, 187);
            if (getCallSite(177).call(context, self, RubyFixnum.zero(runtime), hour).isTrue()) {
                hour = getFixnum(runtime, 3, 12);
            }
            setPosition(context, 188);
            // The computed hour is put in front of the ":%M %p" format, so strftime fills in only
            // the minutes and AM or PM. downcase then lowers the meridian letters, the only
            // letters in the text.
            return getCallSite(178).call(context, self, getCallSite(179).call(context, self, time, runtime.newString().append(hour.asString()).append(runtime.newStringShared(getByteList(15)))));
        }
        context.pollThreadEvents();
        return nil;
    }

    public IRubyObject method__22$RUBY$time_to_string(final ThreadContext context, final IRubyObject self, final IRubyObject[] args, final Block block) {
        checkArgumentCount(context.getRuntime(), args, 1, 1);
        return method__22$RUBY$time_to_string(context, self, args[0], block);
    }

    /**
     * Turns text into a Ruby Time: nil is handed back unchanged; otherwise the text is trimmed,
     * passed through reparse_date_string when it contains a hyphen, and given to Time.parse.
     */
    @JRubyMethod(name = "string_to_time", frame = true, required = 1, optional = 0, rest = false)
    public IRubyObject method__23$RUBY$string_to_time(final ThreadContext context, final IRubyObject self, final IRubyObject arg, final Block block) {
        IRubyObject text = arg;
        setPosition(context, 197);
        // The nil check must come before strip!, which nil does not answer.
        if (getCallSite(180).call(context, self, text).isTrue()) {
            return text;
        }
        setPosition(context, 198);
        // strip! changes the caller's string in place, so the caller's text loses its surrounding
        // blanks too. Its result, nil when nothing was removed, is ignored.
        getCallSite(181).call(context, self, text);
        setPosition(context, 202);
        // is_date_string? is true for any hyphen, so only hyphenated text has its month field
        // changed before parsing.
        if (getCallSite(182).call(context, self, self, text).isTrue()) {
            text = getCallSite(183).call(context, self, self, text);
        }
        setPosition(context, 203);
        // Time.parse raises ArgumentError for text it cannot read, and that error reaches the
        // caller.
        return getCallSite(184).call(context, self, getConstant(context, "Time", 49), text);
    }

    public IRubyObject method__23$RUBY$string_to_time(final ThreadContext context, final IRubyObject self, final IRubyObject[] args, final Block block) {
        checkArgumentCount(context.getRuntime(), args, 1, 1);
        return method__23$RUBY$string_to_time(context, self, args[0], block);
    }

    /**
     * String#to_i reads leading digits and gives 0 when there are none: "42abc" gives 42 and "abc"
     * gives 0. nil.to_i is 0, and other types use their own to_i.
     */
    @JRubyMethod(name = "to_integer", frame = true, required = 1, optional = 0, rest = false)
    public IRubyObject method__24$RUBY$to_integer(final ThreadContext context, final IRubyObject self, final IRubyObject value, final Block block) {
        setPosition(context, 208);
        return getCallSite(185).call(context, self, value);
    }

    public IRubyObject method__24$RUBY$to_integer(final ThreadContext context, final IRubyObject self, final IRubyObject[] args, final Block block) {
        checkArgumentCount(context.getRuntime(), args, 1, 1);
        return method__24$RUBY$to_integer(context, self, args[0], block);
    }

    /**
     * Builds a new String from value's to_s, so nil gives an empty string and a String argument
     * comes back as a separate object.
     */
    @JRubyMethod(name = "to_string", frame = true, required = 1, optional = 0, rest = false)
    public IRubyObject method__25$RUBY$to_string(final ThreadContext context, final IRubyObject self, final IRubyObject value, final Block block) {
        final Ruby runtime = context.getRuntime();
        setPosition(context, 212);
        return runtime.newString().append(value.asString());
    }

    public IRubyObject method__25$RUBY$to_string(final ThreadContext context, final IRubyObject self, final IRubyObject[] args, final Block block) {
        checkArgumentCount(context.getRuntime(), args, 1, 1);
        return method__25$RUBY$to_string(context, self, args[0], block);
    }

    /**
     * Joins the two texts with one space and parses the result through string_to_time. A date text
     * containing a hyphen therefore has its month field raised by one in reparse_date_string
     * before Time.parse sees it.
     */
    @JRubyMethod(name = "strings_to_date_time", frame = true, required = 2, optional = 0, rest = false)
    public IRubyObject method__26$RUBY$strings_to_date_time(final ThreadContext context, final IRubyObject self, final IRubyObject date_text, final IRubyObject time_text, final Block block) {
        final Ruby runtime = context.getRuntime();
        setPosition(context, 216);
        return getCallSite(186).call(context, self, self, runtime.newString().append(date_text.asString()).append(runtime.newStringShared(getByteList(16))).append(time_text.asString()));
    }

    public IRubyObject method__26$RUBY$strings_to_date_time(final ThreadContext context, final IRubyObject self, final IRubyObject[] args, final Block block) {
        checkArgumentCount(context.getRuntime(), args, 2, 2);
        return method__26$RUBY$strings_to_date_time(context, self, args[0], args[1], block);
    }

    /**
     * Gives component a new LineBorder in pure red. The earlier border is replaced, not saved, so
     * clear_border_error_coloring_for can only remove the border, not bring back one that was
     * there before.
     */
    @JRubyMethod(name = "set_border_error_coloring_for", frame = true, required = 1, optional = 0, rest = false)
    public IRubyObject method__27$RUBY$set_border_error_coloring_for(final ThreadContext context, final IRubyObject self, final IRubyObject component, final Block block) {
        final Ruby runtime = context.getRuntime();
        setPosition(context, 220);
        final CallSite setBorderSite = getCallSite(187);
        final CallSite newBorderSite = getCallSite(188);
        final IRubyObject borderClass = getCallSite(189).call(context, self, getCallSite(190).call(context, self, getCallSite(191).call(context, self, getCallSite(192).call(context, self, self))));
        // java.awt.Color.new(255, 0, 0): full red with no green or blue.
        final IRubyObject color = getCallSite(193).call(context, self, getCallSite(194).call(context, self, getCallSite(195).call(context, self, getCallSite(196).call(context, self, self))), getFixnum(runtime, 4, 255), RubyFixnum.zero(runtime), RubyFixnum.zero(runtime));
        final RubyFixnum thickness = RubyFixnum.two(runtime);
        final RubyBoolean roundedCorners = runtime.getFalse();
        context.pollThreadEvents();
        // LineBorder.new(color, 2, false) gives a two-pixel border with square corners.
        return setBorderSite.call(context, self, component, newBorderSite.call(context, self, borderClass, color, thickness, roundedCorners));
    }

    public IRubyObject method__27$RUBY$set_border_error_coloring_for(final ThreadContext context, final IRubyObject self, final IRubyObject[] args, final Block block) {
        checkArgumentCount(context.getRuntime(), args, 1, 1);
        return method__27$RUBY$set_border_error_coloring_for(context, self, args[0], block);
    }

    @JRubyMethod(name = "set_foreground_error_coloring_for", frame = true, required = 1, optional = 0, rest = false)
    public IRubyObject method__28$RUBY$set_foreground_error_coloring_for(final ThreadContext context, final IRubyObject self, final IRubyObject component, final Block block) {
        final Ruby runtime = context.getRuntime();
        final IRubyObject nil = runtime.getNil();
        final DynamicScope currentScope = context.getCurrentScope();
        final IRubyObject[] values = currentScope.getValues();
        Arrays.fill(values, nil);
        currentScope.setValue(0, component, 0);
        setPosition(context, 224);
        // ensure_1 returns null when the instance variable has never been set, which is Ruby's
        // defined? test. A variable that exists but holds nil or false takes the second branch.
        // Either way a new Hash with a default block is created; an existing hash is kept.
        if (ensure_1$RUBY$__ensure__(context, self, block) == null) {
            setInstanceVariable(getCallSite(197).callIter(context, self, getConstant(context, "Hash", 50), createBlock(context, self, getForegroundColorsDefaultBody(context))), self, "@original_foreground_color");
        }
        else if (!getInstanceVariable(self, runtime, "@original_foreground_color").isTrue()) {
            setInstanceVariable(getCallSite(200).callIter(context, self, getConstant(context, "Hash", 51), createBlock(context, self, getForegroundColorsResetDefaultBody(context))), self, "@original_foreground_color");
        }
        context.pollThreadEvents();
        setPosition(context, 225);
        // The default block has just stored nil for a new component, so nil? is true the first
        // time and false once the original colour is saved. The lookup itself adds an entry for
        // the component.
        if (getCallSite(203).call(context, self, getCallSite(204).call(context, self, getInstanceVariable(self, runtime, "@original_foreground_color"), currentScope.getValue(0, 0))).isTrue()) {
            setPosition(context, 226);
            final IRubyObject originalColors = getInstanceVariable(self, runtime, "@original_foreground_color");
            // Saves the current foreground before it changes, so both the error colour and the
            // later restore start from that colour.
            doAttrAsgn(originalColors, (originalColors != self) ? getCallSite(205) : getCallSite(206), currentScope.getValue(0, 0), getCallSite(207).call(context, self, currentScope.getValue(0, 0)), context, self);
            setPosition(context, 227);
            final IRubyObject target = currentScope.getValue(0, 0);
            // With foreground Color(100, 50, 50), foreground_error_color_for returns Color(228,
            // 50, 50), which becomes the new foreground.
            return doAttrAsgn(target, (target != self) ? getCallSite(208) : getCallSite(209), getCallSite(210).call(context, self, self, getCallSite(211).call(context, self, currentScope.getValue(0, 0))), context, self);
        }
        return nil;
    }

    public String ensure_1$RUBY$__ensure__(final ThreadContext context, final IRubyObject self, final Block block) {
        try {
            context.setWithinDefined(true);
            return self.getInstanceVariables().fastHasInstanceVariable("@original_foreground_color") ? "instance-variable" : null;
        }
        finally {
            context.setWithinDefined(false);
        }
    }

    /**
     * Hash default block |h, k| h[k] = nil. The pair is unpacked from value, with missing entries
     * as nil; nil is stored under the missing key and returned, so reading an unknown component
     * both answers nil and records the key.
     */
    public IRubyObject block_9$RUBY$__block__(final ThreadContext context, final IRubyObject self, final IRubyObject value) {
        final Ruby runtime = context.getRuntime();
        final IRubyObject nil = runtime.getNil();
        final RubyArray pair = ensureMultipleAssignableRubyArray(value, runtime, true);
        final IRubyObject h = arrayEntryOrNil(pair, nil, 0);
        final IRubyObject k = arrayEntryOrNil(pair, nil, 1);
        while (true) {
            try {
                setPosition(context, 224);
                final CallSite callSite = (h != self) ? getCallSite(198) : getCallSite(199);
                context.pollThreadEvents();
                return doAttrAsgn(h, callSite, k, nil, context, self);
            }
            catch (JumpException.RedoJump rjExcptn) {
                continue;
            }
        }
    }

    /**
     * Built once; MULTIPLE_ASSIGNMENT unpacks the hash and the key into h and k.
     */
    private BlockBody getForegroundColorsDefaultBody(final ThreadContext context) {
        if (this.foregroundColorsDefaultBody == null) {
            this.foregroundColorsDefaultBody = createCompiledBlockBody(context, this, "block_9$RUBY$__block__", 2, constructStringArray("h", "k"), true, BlockBody.MULTIPLE_ASSIGNMENT, true);
        }
        return this.foregroundColorsDefaultBody;
    }

    /**
     * The same default block as block_9, used when the variable exists but holds nil or false.
     */
    public IRubyObject block_10$RUBY$__block__(final ThreadContext context, final IRubyObject self, final IRubyObject value) {
        final Ruby runtime = context.getRuntime();
        final IRubyObject nil = runtime.getNil();
        final RubyArray pair = ensureMultipleAssignableRubyArray(value, runtime, true);
        final IRubyObject h = arrayEntryOrNil(pair, nil, 0);
        final IRubyObject k = arrayEntryOrNil(pair, nil, 1);
        while (true) {
            try {
                setPosition(context, 224);
                final CallSite callSite = (h != self) ? getCallSite(201) : getCallSite(202);
                context.pollThreadEvents();
                return doAttrAsgn(h, callSite, k, nil, context, self);
            }
            catch (JumpException.RedoJump rjExcptn) {
                continue;
            }
        }
    }

    private BlockBody getForegroundColorsResetDefaultBody(final ThreadContext context) {
        if (this.foregroundColorsResetDefaultBody == null) {
            this.foregroundColorsResetDefaultBody = createCompiledBlockBody(context, this, "block_10$RUBY$__block__", 2, constructStringArray("h", "k"), true, BlockBody.MULTIPLE_ASSIGNMENT, true);
        }
        return this.foregroundColorsResetDefaultBody;
    }

    public IRubyObject method__28$RUBY$set_foreground_error_coloring_for(final ThreadContext context, final IRubyObject self, final IRubyObject[] args, final Block block) {
        checkArgumentCount(context.getRuntime(), args, 1, 1);
        return method__28$RUBY$set_foreground_error_coloring_for(context, self, args[0], block);
    }

    /**
     * setBorder(nil) removes any border on component, including one that
     * set_border_error_coloring_for did not put there.
     */
    @JRubyMethod(name = "clear_border_error_coloring_for", frame = true, required = 1, optional = 0, rest = false)
    public IRubyObject method__29$RUBY$clear_border_error_coloring_for(final ThreadContext context, final IRubyObject self, final IRubyObject component, final Block block) {
        final Ruby runtime = context.getRuntime();
        final IRubyObject nil = runtime.getNil();
        setPosition(context, 232);
        final CallSite setBorderSite = getCallSite(212);
        context.pollThreadEvents();
        return setBorderSite.call(context, self, component, nil);
    }

    public IRubyObject method__29$RUBY$clear_border_error_coloring_for(final ThreadContext context, final IRubyObject self, final IRubyObject[] args, final Block block) {
        checkArgumentCount(context.getRuntime(), args, 1, 1);
        return method__29$RUBY$clear_border_error_coloring_for(context, self, args[0], block);
    }

    /**
     * Restores the saved foreground only when the hash exists and holds a non-nil colour for
     * component. It then stores nil under that key instead of deleting it, so a later set call
     * treats the component as new and saves its foreground again. Without a saved colour it
     * returns nil and leaves the component unchanged.
     */
    @JRubyMethod(name = "clear_foreground_error_coloring_for", frame = true, required = 1, optional = 0, rest = false)
    public IRubyObject method__30$RUBY$clear_foreground_error_coloring_for(final ThreadContext context, final IRubyObject self, final IRubyObject component, final Block block) {
        final Ruby runtime = context.getRuntime();
        final IRubyObject nil = runtime.getNil();
        setPosition(context, 236);
        IRubyObject hasSavedColor = getInstanceVariable(self, runtime, "@original_foreground_color");
        if (hasSavedColor.isTrue()) {
            // hash[component] goes through the default block, so checking an unknown component
            // adds a nil entry for it.
            hasSavedColor = negate(getCallSite(213).call(context, self, getCallSite(214).call(context, self, getInstanceVariable(self, runtime, "@original_foreground_color"), component)), runtime);
        }
        if (hasSavedColor.isTrue()) {
            setPosition(context, 237);
            // The saved colour is read before the next step clears it; reversing the two steps
            // would set the foreground to nil.
            doAttrAsgn(component, (component != self) ? getCallSite(215) : getCallSite(216), getCallSite(217).call(context, self, getInstanceVariable(self, runtime, "@original_foreground_color"), component), context, self);
            setPosition(context, 238);
            final IRubyObject originalColors = getInstanceVariable(self, runtime, "@original_foreground_color");
            final CallSite site = (originalColors != self) ? getCallSite(218) : getCallSite(219);
            context.pollThreadEvents();
            // The key stays in the hash with nil as its value, and the hash keeps a reference to
            // the component object.
            return doAttrAsgn(originalColors, site, component, nil, context, self);
        }
        return nil;
    }

    public IRubyObject method__30$RUBY$clear_foreground_error_coloring_for(final ThreadContext context, final IRubyObject self, final IRubyObject[] args, final Block block) {
        checkArgumentCount(context.getRuntime(), args, 1, 1);
        return method__30$RUBY$clear_foreground_error_coloring_for(context, self, args[0], block);
    }

    /**
     * Keeps red and lowers green and blue by 80 each, clamping at 0. The argument must answer red,
     * green and blue; set_background_error_coloring_for passes it the saved background colour.
     */
    @JRubyMethod(name = "background_error_color_for", frame = true, required = 1, optional = 0, rest = false)
    public IRubyObject method__31$RUBY$background_error_color_for(final ThreadContext context, final IRubyObject self, final IRubyObject component, final Block block) {
        final Ruby runtime = context.getRuntime();
        setPosition(context, 244);
        // Worked example: Color(200, 150, 60) gives green 150 - 80 = 70 and blue 60 - 80 = -20,
        // which is below 0 and so becomes 0. The result is Color(200, 70, 0).
        return getCallSite(220).call(context, self, getCallSite(221).call(context, self, getCallSite(222).call(context, self, getCallSite(223).call(context, self, self))), getCallSite(224).call(context, self, component), getCallSite(225).call(context, self, getCallSite(226).call(context, self, getCallSite(227).call(context, self, component), getFixnum(runtime, 5, 80)), RubyFixnum.zero(runtime)).isTrue() ? RubyFixnum.zero(runtime) : getCallSite(228).call(context, self, getCallSite(229).call(context, self, component), getFixnum(runtime, 6, 80)), getCallSite(230).call(context, self, getCallSite(231).call(context, self, getCallSite(232).call(context, self, component), getFixnum(runtime, 7, 80)), RubyFixnum.zero(runtime)).isTrue() ? RubyFixnum.zero(runtime) : getCallSite(233).call(context, self, getCallSite(234).call(context, self, component), getFixnum(runtime, 8, 80)));
    }

    public IRubyObject method__31$RUBY$background_error_color_for(final ThreadContext context, final IRubyObject self, final IRubyObject[] args, final Block block) {
        checkArgumentCount(context.getRuntime(), args, 1, 1);
        return method__31$RUBY$background_error_color_for(context, self, args[0], block);
    }

    // The background pair keeps each component's own background until it is cleared, so repeated
    // calls colour it from that original and clearing restores it.
    @JRubyMethod(name = "set_background_error_coloring_for", frame = true, required = 1, optional = 0, rest = false)
    public IRubyObject method__36$RUBY$set_background_error_coloring_for(final ThreadContext context, final IRubyObject self, final IRubyObject component, final Block block) {
        // The hash is made with Hash.new and has no default block, so an unknown component reads
        // as nil without adding an entry. The first call stores component.background. Later calls
        // keep that first value and recolour from it, so a saved (200, 150, 60) gives (200, 70, 0)
        // every time instead of darkening further.
        final Ruby runtime = context.getRuntime();
        IRubyObject saved = getInstanceVariable(self, runtime, "@original_background_color");
        // setInstanceVariable returns the value it stored, so saved then refers to the new hash.
        if (!saved.isTrue()) saved = setInstanceVariable(RubyHash.newHash(runtime), self, "@original_background_color");
        // This runs only when no original is saved yet, and saves the current background as the
        // original.
        if (getCallSite(274).call(context, self, saved, component).isNil()) getCallSite(275).call(context, self, saved, component, getCallSite(276).call(context, self, component));
        // Recolouring starts from the saved original, not from the current background, which is
        // what keeps repeated calls from darkening further.
        return getCallSite(277).call(context, self, component, getCallSite(278).call(context, self, self, getCallSite(274).call(context, self, saved, component)));
    }

    public IRubyObject method__36$RUBY$set_background_error_coloring_for(final ThreadContext context, final IRubyObject self, final IRubyObject[] args, final Block block) {
        checkArgumentCount(context.getRuntime(), args, 1, 1);
        return method__36$RUBY$set_background_error_coloring_for(context, self, args[0], block);
    }

    /**
     * Without a saved hash or an entry for component, returns nil and leaves the background alone.
     * Otherwise Hash#delete removes the entry and returns the saved colour, which becomes the
     * background again, and the next set call saves afresh.
     */
    @JRubyMethod(name = "clear_background_error_coloring_for", frame = true, required = 1, optional = 0, rest = false)
    public IRubyObject method__37$RUBY$clear_background_error_coloring_for(final ThreadContext context, final IRubyObject self, final IRubyObject component, final Block block) {
        final Ruby runtime = context.getRuntime();
        final IRubyObject saved = getInstanceVariable(self, runtime, "@original_background_color");
        if (!saved.isTrue() || getCallSite(274).call(context, self, saved, component).isNil()) return runtime.getNil();
        return getCallSite(277).call(context, self, component, getCallSite(279).call(context, self, saved, component));
    }

    public IRubyObject method__37$RUBY$clear_background_error_coloring_for(final ThreadContext context, final IRubyObject self, final IRubyObject[] args, final Block block) {
        checkArgumentCount(context.getRuntime(), args, 1, 1);
        return method__37$RUBY$clear_background_error_coloring_for(context, self, args[0], block);
    }

    /**
     * Raises red by 128, capping it at 255 whenever red + 128 is not below 255, and keeps green
     * and blue. Red 100 gives 228; red 127 gives 255, since 255 is not below 255; red 200 gives
     * 255.
     */
    @JRubyMethod(name = "foreground_error_color_for", frame = true, required = 1, optional = 0, rest = false)
    public IRubyObject method__32$RUBY$foreground_error_color_for(final ThreadContext context, final IRubyObject self, final IRubyObject component, final Block block) {
        final Ruby runtime = context.getRuntime();
        setPosition(context, 250);
        return getCallSite(235).call(context, self, getCallSite(236).call(context, self, getCallSite(237).call(context, self, getCallSite(238).call(context, self, self))), getCallSite(239).call(context, self, getCallSite(240).call(context, self, getCallSite(241).call(context, self, component), getFixnum(runtime, 9, 128)), getFixnum(runtime, 10, 255)).isTrue() ? getCallSite(242).call(context, self, getCallSite(243).call(context, self, component), getFixnum(runtime, 11, 128)) : getFixnum(runtime, 12, 255), getCallSite(244).call(context, self, component), getCallSite(245).call(context, self, component));
    }

    public IRubyObject method__32$RUBY$foreground_error_color_for(final ThreadContext context, final IRubyObject self, final IRubyObject[] args, final Block block) {
        checkArgumentCount(context.getRuntime(), args, 1, 1);
        return method__32$RUBY$foreground_error_color_for(context, self, args[0], block);
    }

    @JRubyMethod(name = "set_frame_icon", frame = true, required = 1, optional = 0, rest = false)
    public IRubyObject method__33$RUBY$set_frame_icon(final ThreadContext context, final IRubyObject self, final IRubyObject file, final Block block) {
        final Ruby runtime = context.getRuntime();
        setPosition(context, 256);
        final IRubyObject mainViewComponent = getInstanceVariable(self, runtime, "@main_view_component");
        return doAttrAsgn(mainViewComponent, (mainViewComponent != self) ? getCallSite(246) : getCallSite(247),
                getCallSite(248).call(context, self,
                        getCallSite(249).call(context, self,
                                checkIsModule(getCallSite(250).call(context, self, getCallSite(251).call(context, self, getConstant(context, "Java", 52)))) instanceof RubyModule
                                        ? ((RubyModule) getCallSite(252).call(context, self, getCallSite(253).call(context, self, getConstant(context, "Java", 53)))).fastGetConstantFrom("ImageIcon")
                                        : getCallSite(254).call(context, self, getCallSite(255).call(context, self, getCallSite(256).call(context, self, getConstant(context, "Java", 54)))),
                                getCallSite(257).call(context, self,
                                        checkIsModule(getCallSite(258).call(context, self, getCallSite(259).call(context, self, getCallSite(260).call(context, self, getConstant(context, "Java", 55))))) instanceof RubyModule
                                                ? ((RubyModule) getCallSite(261).call(context, self, getCallSite(262).call(context, self, getCallSite(263).call(context, self, getConstant(context, "Java", 56))))).fastGetConstantFrom("Main")
                                                : getCallSite(264).call(context, self, getCallSite(265).call(context, self, getCallSite(266).call(context, self, getCallSite(267).call(context, self, getConstant(context, "Java", 57))))),
                                        file))),
                context, self);
    }

    public IRubyObject method__33$RUBY$set_frame_icon(final ThreadContext context, final IRubyObject self, final IRubyObject[] args, final Block block) {
        checkArgumentCount(context.getRuntime(), args, 1, 1);
        return method__33$RUBY$set_frame_icon(context, self, args[0], block);
    }

    /**
     * Truthy when text contains a hyphen. Callers use only its truth; any hyphen counts, including
     * a leading one as in "-5".
     */
    @JRubyMethod(name = "is_date_string?", frame = true, required = 1, optional = 0, rest = false)
    public IRubyObject method__34$RUBY$is_date_string_p_(final ThreadContext context, final IRubyObject self, final IRubyObject text, final Block block) {
        final Ruby runtime = context.getRuntime();
        setPosition(context, 260);
        if (this.dateSeparatorPattern == null) {
            // The literal hyphen is compiled with options 0 and stored for reuse by later calls.
            this.dateSeparatorPattern = RubyRegexp.newRegexp(runtime, "-", 0);
        }
        // match3 gives the offset of the first hyphen or nil: 1 for "a-b", 0 for "-5", nil for
        // "10:30 pm".
        return match3(this.dateSeparatorPattern, text, context);
    }

    public IRubyObject method__34$RUBY$is_date_string_p_(final ThreadContext context, final IRubyObject self, final IRubyObject[] args, final Block block) {
        checkArgumentCount(context.getRuntime(), args, 1, 1);
        return method__34$RUBY$is_date_string_p_(context, self, args[0], block);
    }

    /**
     * Rewrites hyphenated text by adding one to its month field and joining the pieces back with
     * the time parts. "7-3-9 10:15 pm" splits into "7-3-9", "10:15" and "pm", then into y 7, m 3
     * and d 9, and gives "7-4-9 10:15 pm". Text without a hyphen comes back unchanged.
     */
    @JRubyMethod(name = "reparse_date_string", frame = true, required = 1, optional = 0, rest = false)
    public IRubyObject method__35$RUBY$reparse_date_string(final ThreadContext context, final IRubyObject self, final IRubyObject datetime_str, final Block block) {
        final Ruby runtime = context.getRuntime();
        final IRubyObject nil = runtime.getNil();
        final DynamicScope currentScope = context.getCurrentScope();
        final IRubyObject[] values = currentScope.getValues();
        Arrays.fill(values, nil);
        currentScope.setValue(0, datetime_str, 0);
        setPosition(context, 264);
        // string_to_time already checks for a hyphen before calling here, so this check decides
        // the result only for other callers.
        if (getCallSite(268).call(context, self, self, currentScope.getValue(0, 0)).isTrue()) {
            setPosition(context, 265);
            // date, time, other = datetime_str.split(" ", 3)
            final RubyArray parts = ensureMultipleAssignableRubyArray(aryToAry(getCallSite(269).call(context, self, currentScope.getValue(0, 0), runtime.newStringShared(getByteList(16)), RubyFixnum.three(runtime))), runtime, true);
            currentScope.setValue(1, arrayEntryOrNil(parts, nil, 0), 0);
            currentScope.setValue(2, arrayEntryOrNil(parts, nil, 1), 0);
            currentScope.setValue(3, arrayEntryOrNil(parts, nil, 2), 0);
            setPosition(context, 266);
            // y, m, d = date.split("-").map { |s| s.to_i }
            final RubyArray dateParts = ensureMultipleAssignableRubyArray(splatValue(getCallSite(270).callIter(context, self, getCallSite(271).call(context, self, currentScope.getValue(1, 0), runtime.newStringShared(getByteList(17))), createBlock(context, self, getSplitPartBody(context)))), runtime, true);
            // Slots 4 to 6 are written directly through the values array, which has the same
            // effect as setValue at depth 0.
            values[4] = arrayEntryOrNil(dateParts, nil, 0);
            values[5] = arrayEntryOrNil(dateParts, nil, 1);
            values[6] = arrayEntryOrNil(dateParts, nil, 2);
            setPosition(context, 267);
            // The result is also stored in slot 7 (datetime) and then returned. The month is
            // written as m + 1 with no zero padding, so m 9 gives 10 and m 3 gives 4.
            return values[7] = runtime.newString().append(values[4].asString()).append(runtime.newStringShared(getByteList(17))).append(getCallSite(273).call(context, self, values[5], RubyFixnum.one(runtime)).asString()).append(runtime.newStringShared(getByteList(17))).append(values[6].asString()).append(runtime.newStringShared(getByteList(16))).append(currentScope.getValue(2, 0).asString()).append(runtime.newStringShared(getByteList(16))).append(currentScope.getValue(3, 0).asString());
        }
        return currentScope.getValue(0, 0);
    }

    /**
     * Map block |s| s.to_i applied to each date piece.
     */
    public IRubyObject block_11$RUBY$__block__(final ThreadContext context, final IRubyObject self, final IRubyObject s) {
        while (true) {
            try {
                setPosition(context, 266);
                return getCallSite(272).call(context, self, s);
            }
            catch (JumpException.RedoJump rjExcptn) {
                continue;
            }
        }
    }

    private BlockBody getSplitPartBody(final ThreadContext context) {
        if (this.splitPartBody == null) {
            this.splitPartBody = createCompiledBlockBody(context, this, "block_11$RUBY$__block__", 1, constructStringArray("s"), false, BlockBody.ARRAY, true);
        }
        return this.splitPartBody;
    }

    public IRubyObject method__35$RUBY$reparse_date_string(final ThreadContext context, final IRubyObject self, final IRubyObject[] args, final Block block) {
        checkArgumentCount(context.getRuntime(), args, 1, 1);
        return method__35$RUBY$reparse_date_string(context, self, args[0], block);
    }

    public IRubyObject class_20$RUBY$ApplicationView(final ThreadContext context, final IRubyObject self, final IRubyObject[] args, final Block block) {
        checkArgumentCount(context.getRuntime(), args, 0, 0);
        return class_20$RUBY$ApplicationView(context, self, block);
    }

    public IRubyObject __file__(final ThreadContext context, final IRubyObject self, final IRubyObject[] args, final Block block) {
        checkArgumentCount(context.getRuntime(), args, 0, 0);
        return __file__(context, self, block);
    }

    /**
     * preLoad and postLoad bracket the run. postLoad sits in the finally, so the runtime's load
     * state is unwound even when the script raises.
     */
    @Override
    public IRubyObject load(final ThreadContext context, final IRubyObject self, final IRubyObject[] args, final Block block) {
		try {
		    preLoad(context, new String[0]);
		    return __file__(context, self, args, block);
		} finally {
		    postLoad(context);
		}
	}
    
    /**
     * Runs the script on a new runtime, with the process arguments as ARGV and the runtime's
     * top-level object as self. The run only defines the two classes and then returns.
     */
    public static void main(String[] args) {
		application_view scriptClass = new application_view();
		RubyInstanceConfig config = new RubyInstanceConfig();
		config.setArgv(args);
		Ruby ruby = Ruby.newInstance(config);
		scriptClass.load(ruby.getCurrentContext(), ruby.getTopSelf(), IRubyObject.NULL_ARRAY, Block.NULL_BLOCK);
	}

    /**
     * Every position is reported against the fixed name src/application_view.rb, the same value
     * the constructor stores in filename.
     */
    private static void setPosition(ThreadContext context, int position) {
        context.setFileAndLine("src/application_view.rb", position);
    }
    
    /**
     * The index must be 0 to 17; any other value throws ArrayIndexOutOfBoundsException.
     */
    private static final ByteList getByteList(int index) {
        return byteLists[index];
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked, so the throwable propagates unchanged. The declared
        // RuntimeException is never returned; it exists only so callers can write throw in front
        // of the call.
        throw (T) thrown;
    }

    static {
        // The size must exceed the highest index read through getByteList (17). Entry 2 closes
        // every logged call, 16 is the space used by split and between the date and time text,
        // and 17 is the hyphen used for date pieces.
        byteLists = new ByteList[18];
        // Slots are filled out of index order, which does not matter because the static
        // initializer completes before any instance method can read them.
        byteLists[3] = ByteList.create("addElement(");
        byteLists[6] = ByteList.create(", ");
        byteLists[8] = ByteList.create("removeElement(");
        byteLists[11] = ByteList.create("received remove event from: ");
        // time_to_date compares this text with the class name of its argument.
        byteLists[14] = ByteList.create("Java::JavaSql::Timestamp");
        byteLists[13] = ByteList.create("original text: ");
        byteLists[1] = ByteList.create("setSelectedItem(");
        byteLists[17] = ByteList.create("-");
        byteLists[16] = ByteList.create(" ");
        byteLists[7] = ByteList.create("removeAllElements");
        byteLists[10] = ByteList.create("changed");
        byteLists[2] = ByteList.create(")");
        byteLists[4] = ByteList.create("getIndexOf(");
        byteLists[12] = ByteList.create("@component.editor.editor_component.document: ");
        byteLists[9] = ByteList.create("removeElementAt(");
        // time_to_string puts the computed hour in front of this format before calling strftime.
        byteLists[15] = ByteList.create(":%M %p");
        byteLists[5] = ByteList.create("insertElementAt(");
        // __file__ passes this name to include_class, which makes ListDataEvent available to the
        // listener blocks.
        byteLists[0] = ByteList.create("javax.swing.event.ListDataEvent");
    }
}
