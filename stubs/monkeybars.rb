# Stand-in for the Monkeybars MVC library (monkeybars-0.6.4.jar), written from the program's
# callers only: controllers and views over the Swing forms, mappings, signals, nesting, event
# handlers found by their <component>_<event> names, and GlobalErrorHandler.
require 'java'

module Monkeybars
  # Settings a class declares, looked up through its superclasses.
  module Settings
    def mb_setting(name)
      ancestors.each { |c| v = c.instance_variable_get(name); return v if v }
      nil
    end

    def mb_list(name)
      ancestors.reverse.inject([]) { |all, c| all + (c.instance_variable_get(name) || []) }
    end

    def add_listener(options)
      (@mb_listeners ||= []) << options
    end
  end

  module OnEdt
    def on_edt(&block)
      return block.call if javax.swing.SwingUtilities.isEventDispatchThread
      result = nil
      javax.swing.SwingUtilities.invokeAndWait(TaskProcessor::Runnable.new { result = block.call })
      result
    end
  end

  module Key
    def self.symbol_to_code(symbol)
      java.awt.event.KeyEvent.const_get(symbol)
    end
  end

  module TaskProcessor
    class Runnable
      include java.lang.Runnable

      def initialize(&block)
        @block = block
      end

      def run
        @block.call
      end
    end
  end

  # Event types by listener, with the handler name suffix of each listener method.
  EVENTS = {:action => %w(actionPerformed), :item => %w(itemStateChanged), :list_selection => %w(valueChanged),
    :mouse => %w(mouseClicked mousePressed mouseReleased mouseEntered mouseExited),
    :document => %w(insertUpdate removeUpdate changedUpdate), :property_change => %w(propertyChange),
    :key => %w(keyPressed keyReleased keyTyped)}
  DISABLED = Hash.new(0)

  def self.snake(name)
    name.to_s.gsub(/([a-z\d])([A-Z])/, '\1_\2').downcase
  end

  EVENT_TYPES = EVENTS.inject({}) { |all, (type, names)| names.each { |n| all[snake(n)] = type }; all }
  HANDLER_NAME = /\A(\w+)_(#{EVENT_TYPES.keys.join('|')})\z/

  def self.disabled_key(source, type)
    [java.lang.System.identityHashCode(source), type]
  end

  # Sends the events of one component to its controller under the component's name.
  class Listener
    include java.awt.event.ActionListener
    include java.awt.event.ItemListener
    include javax.swing.event.ListSelectionListener
    include java.awt.event.MouseListener
    include javax.swing.event.DocumentListener
    include java.beans.PropertyChangeListener
    include java.awt.event.KeyListener

    def initialize(controller, name, type, source)
      @controller, @name, @type, @source = controller, name, type, source
    end

    EVENTS.values.flatten.each do |java_name|
      event = Monkeybars.snake(java_name)
      define_method(java_name) do |e|
        @controller.send(:mb_handle, "#{@name}_#{event}", e) if DISABLED[Monkeybars.disabled_key(@source, @type)] == 0
      end
    end
  end

  class WindowCloser
    include java.awt.event.WindowListener

    def initialize(controller)
      @controller = controller
    end

    def windowClosing(e)
      @controller.send(:mb_window_closing)
    end

    %w(windowOpened windowClosed windowIconified windowDeiconified windowActivated windowDeactivated).each do |m|
      define_method(m) { |e| }
    end
  end

  class Controller
    include OnEdt
    extend Settings
    ViewState = Struct.new(:model, :transfer)

    class << self
      def set_model(name)
        @mb_model_name = name
      end

      def set_view(name)
        @mb_view_name = name
      end

      def set_close_action(action)
        @mb_close_action = action
      end

      def instance
        @mb_instance ||= new
      end

      def create_instance
        new
      end

      # The class named by set_model or set_view; its file is required by its snake_case name.
      def mb_class(setting)
        name = mb_setting(setting) or return nil
        require Monkeybars.snake(name) unless Object.const_defined?(name)
        Object.const_get(name)
      end
    end

    def load(*args, &block); end

    def unload; end

    def open(*args, &block)
      view = mb_view
      load(*args, &block)
      update_view
      view.show
      self
    end

    def close
      unload
      mb_dispose
    end

    def visible?
      component = @mb_view && @mb_view.instance_variable_get(:@main_view_component)
      !!(component && component.respond_to?(:visible?) && component.visible?)
    end

    def model
      @mb_model ||= (model_class = self.class.mb_class(:@mb_model_name)) && model_class.new
    end

    def transfer
      @mb_transfer ||= {}
    end

    def update_view
      view = mb_view
      @mb_updated ? view.update(model, transfer) : view.on_first_update(model, transfer)
      @mb_updated = true
      @mb_view_state = nil
      transfer.clear
      (@mb_nested || {}).keys.each { |nested| nested.update_view }
    end

    def view_state
      @mb_view_state ||= mb_view.send(:mb_read, ViewState.new(self.class.mb_class(:@mb_model_name).new, {}))
    end

    def view_model
      view_state.model
    end

    def view_transfer
      view_state.transfer
    end

    def clear_view_state
      @mb_view_state = nil
    end

    def update_model(source, *attributes)
      attributes.each { |a| model.send("#{a}=", source.send(a)) }
    end

    def signal(name, &block)
      handler = mb_view.class.mb_list(:@mb_signals).reverse.assoc(name) or raise ArgumentError, "undefined signal #{name}"
      mb_view.send(handler[1], model, transfer, &block)
    end

    def add_nested_controller(name, controller)
      view = controller.send(:mb_view)
      nested = (@mb_nested ||= {})[controller] = [view, view.instance_variable_get(:@main_view_component)]
      mb_view.send(mb_view.class.mb_list(:@mb_nests).reverse.assoc(name)[1][0], nested[0], nested[1], model, transfer)
    end

    def remove_nested_controller(name, controller)
      nested = @mb_nested.delete(controller)
      mb_view.send(mb_view.class.mb_list(:@mb_nests).reverse.assoc(name)[1][1], nested[0], nested[1], model, transfer)
    end

    def define_handler(name, &block)
      (@mb_handlers ||= {})[name.to_s] = block
      mb_wire_handler(mb_view, name.to_s)
    end

    def repaint_while
      yield
    end

    private

    # The view, made and loaded on first need, with its form's close button and components wired.
    def mb_view
      return @mb_view if @mb_view
      @mb_view = view = self.class.mb_class(:@mb_view_name).new
      @mb_updated = @mb_wired = nil
      view.load
      component = view.instance_variable_get(:@main_view_component)
      if component.respond_to?(:default_close_operation=)
        component.default_close_operation = javax.swing.WindowConstants::DO_NOTHING_ON_CLOSE
        component.add_window_listener(WindowCloser.new(self))
      end
      (self.class.mb_list(:@mb_listeners) + view.class.mb_list(:@mb_listeners)).each do |listener|
        components = listener[:components]
        components = components.inject({}) { |all, field| all.update(field.to_s => field) } if components.is_a?(Array)
        components.each do |path, name|
          mb_listen(name.to_s, listener[:type], path.to_s.split('.').inject(view) { |object, m| object.send(m) })
        end
      end
      (methods + private_methods + view.methods + view.private_methods + (@mb_handlers || {}).keys).each do |name|
        mb_wire_handler(view, name)
      end
      view
    end

    def mb_wire_handler(view, name)
      return unless name =~ HANDLER_NAME
      type = EVENT_TYPES[$2]
      mb_listen($1, type, view.send(:mb_component, $1)) unless (@mb_wired ||= {})[[$1, type]]
    end

    def mb_listen(name, type, component)
      return unless component.respond_to?("add_#{type}_listener")
      (@mb_wired ||= {})[[name, type]] = true
      component.send("add_#{type}_listener", Listener.new(self, name, type, component))
    end

    def mb_handle(name, event)
      @mb_view_state = nil
      transfer.clear
      handler = (@mb_handlers || {})[name]
      handler.arity == 0 ? handler.call : handler.call(event) if handler
      [self, @mb_view].each do |target|
        next unless target.respond_to?(name, true)
        target.method(name).arity == 0 ? target.send(name) : target.send(name, event)
      end
    end

    def mb_window_closing
      self.class.mb_setting(:@mb_close_action) == :close ? close : mb_dispose
    end

    def mb_dispose
      view, @mb_view, @mb_view_state = @mb_view, nil, nil
      view.dispose if view
    end
  end

  class View
    include OnEdt
    extend Settings

    module Positioning
      def move_to_center
        @main_view_component.set_location_relative_to(nil)
      end
    end
    include Positioning

    class << self
      def set_java_class(name)
        @mb_java_class = name
      end

      def map(options)
        (@mb_mappings ||= []) << options
      end

      def raw_mapping(to_view, from_view)
        (@mb_mappings ||= []) << {:raw => [to_view, from_view]}
      end

      def nest(options)
        (@mb_nests ||= []) << [options[:sub_view], options[:using]]
      end

      def define_signal(options)
        (@mb_signals ||= []) << [options[:name], options[:handler]]
      end
    end

    def initialize
      java_class = self.class.mb_setting(:@mb_java_class)
      @main_view_component = JavaUtilities.get_proxy_class(java_class).new if java_class
    end

    def load; end

    def update(model, transfer)
      self.class.mb_list(:@mb_mappings).each { |mapping| mb_to_view(mapping, model, transfer) }
    end

    def on_first_update(model, transfer)
      update(model, transfer)
    end

    def show
      @main_view_component.visible = true
    end

    def hide
      @main_view_component.visible = false
    end

    def dispose
      @main_view_component.respond_to?(:dispose) ? @main_view_component.dispose : hide
    end

    # Form components by field name (read and write), else the form's own methods.
    def method_missing(name, *args, &block)
      field = mb_field(name.to_s.chomp('='))
      if field && name.to_s =~ /=\z/ && args.size == 1
        field.set(@main_view_component, args[0])
      elsif field && args.empty?
        field.get(@main_view_component)
      elsif name.to_s =~ /\A(\w+)=\z/ && args.size == 1
        instance_variable_set("@#{$1}", args[0])
      elsif !@main_view_component.equal?(self) && @main_view_component.respond_to?(name)
        @main_view_component.send(name, *args, &block)
      else
        super
      end
    end

    private

    def mb_field(name)
      return nil if @main_view_component.nil? || @main_view_component.equal?(self)
      @mb_fields ||= @main_view_component.getClass.getDeclaredFields.inject({}) { |all, f| f.setAccessible(true); all.update(f.name => f) }
      @mb_fields[name]
    end

    # A component named in a handler: a form field or a component the view made itself.
    def mb_component(name)
      field = mb_field(name)
      field ? field.get(@main_view_component) : instance_variable_get("@#{name}")
    end

    def mb_path(path)
      path.split('.').inject(self) { |object, m| object.send(m) }
    end

    def mb_using(mapping)
      using = mapping[:using]
      using.is_a?(Array) ? using : (using ? [using, nil] : [:default, :default])
    end

    def mb_to_view(mapping, model, transfer)
      return (mapping[:raw][0] && send(mapping[:raw][0], model, transfer)) if mapping[:raw]
      to_view = mb_using(mapping)[0] or return
      if mapping[:model]
        value = model.send(mapping[:model])
      else
        return unless transfer.has_key?(mapping[:transfer])
        value = transfer[mapping[:transfer]]
      end
      value = send(to_view, value) unless to_view == :default
      value = mapping[:translate_using][value] if mapping[:translate_using]
      path = mapping[:view].split('.')
      target = mb_path(path[0..-2].join('.'))
      assign = lambda { target.send("#{path.last}=", value) }
      mapping[:ignoring] ? send(path.first).disable_handlers(mapping[:ignoring], &assign) : assign.call
    end

    # Reads the view back into a fresh model (into its instance variables, past its writers) and transfer.
    def mb_read(state)
      self.class.mb_list(:@mb_mappings).each do |mapping|
        if mapping[:raw]
          send(mapping[:raw][1], state.model, state.transfer) if mapping[:raw][1]
          next
        end
        from_view = mb_using(mapping)[1] or next
        value = mb_path(mapping[:view])
        value = mapping[:translate_using].invert[value] if mapping[:translate_using]
        next if value == :ignore
        value = send(from_view, value) unless from_view == :default
        mapping[:model] ? state.model.instance_variable_set("@#{mapping[:model]}", value) : state.transfer[mapping[:transfer]] = value
      end
      state
    end
  end
end

# Suppresses the given event types of this component or document while the block runs.
class Java::JavaLang::Object
  def disable_handlers(*types)
    keys = types.map { |type| Monkeybars.disabled_key(self, type) }
    keys.each { |key| Monkeybars::DISABLED[key] += 1 }
    yield
  ensure
    keys.each { |key| Monkeybars::DISABLED[key] -= 1 }
  end
end

# Uncaught errors of every thread reach the block given to on_error, with the thread.
module GlobalErrorHandler
  class Handler
    include java.lang.Thread::UncaughtExceptionHandler

    def uncaughtException(thread, error)
      GlobalErrorHandler.report(error.kind_of?(org.jruby.exceptions.RaiseException) ? error.exception : error, thread)
    end
  end

  def self.on_error(&block)
    @block = block
    java.lang.Thread.setDefaultUncaughtExceptionHandler(Handler.new)
  end

  def self.report(error, thread)
    @block.call(error, thread)
  end
end

class << Thread
  alias_method :mb_new, :new

  def new(*args, &block)
    mb_new(*args) do |*values|
      begin
        block.call(*values)
      rescue Exception => e
        raise if e.is_a?(SystemExit) || !GlobalErrorHandler.instance_variable_get(:@block)
        GlobalErrorHandler.report(e, Thread.current)
      end
    end
  end
end
