# Stand-in for the Builder library (Builder::XmlMarkup), with only what the XML report export
# calls: new(:target, :indent), instruct! and elements named by the method called, holding
# escaped text or the elements written in their block. The markup is appended to the target
# with <<.
module Builder
  class XmlMarkup
    def initialize(options = {})
      @target = options[:target] || ""
      @indent = options[:indent] || 0
      @level = 0
    end

    def instruct!(name = :xml, attributes = {})
      @target << "<?#{name} version=\"1.0\""
      attributes.each { |key, value| @target << " #{key}=\"#{escape(value)}\"" }
      @target << "?>\n"
    end

    def method_missing(name, text = nil)
      @target << " " * (@indent * @level) << "<#{name}>"
      if block_given?
        @target << "\n"
        @level += 1
        yield self
        @level -= 1
        @target << " " * (@indent * @level)
      else
        @target << escape(text)
      end
      @target << "</#{name}>\n"
    end

    private

    def escape(value)
      value.to_s.gsub("&", "&amp;").gsub("<", "&lt;").gsub(">", "&gt;").gsub('"', "&quot;")
    end
  end
end
