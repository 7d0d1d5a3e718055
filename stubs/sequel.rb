# Stand-in for the Sequel database library (core and models), written from the program's
# callers: a Database over one H2 connection (JDBC), datasets that build SQL with their values as
# parameters, and Sequel::Model with column accessors, validations and associations.
require 'java'

module Sequel
  class Error < StandardError; end
  class ValidationFailed < Error; end

  def self.connect(url)
    @db = Database.new(url)
  end

  def self.db
    @db
  end

  # The model class for an association name: :category and :report_filters give Category and
  # ReportFilter.
  def self.model_class(name)
    Object.const_get(name.to_s.sub(/s\z/, '').split('_').map { |w| w.capitalize }.join)
  end

  class Desc
    def initialize(col); @col = col; end
    def to_s; "#{@col} DESC"; end
  end

  class Database
    attr_reader :loggers
    TYPES = {:varchar => 'VARCHAR(255)', :datetime => 'TIMESTAMP', :boolean => 'BOOLEAN', :integer => 'INTEGER', :text => 'CLOB'}

    def initialize(url)
      @loggers = []
      @conn = Java::OrgH2::Driver.new.connect(url, java.util.Properties.new)
    end

    def [](table)
      Dataset.new(self, table)
    end

    def table_exists?(table)
      @conn.getMetaData.getTables(nil, nil, table.to_s.upcase, nil).next
    end

    def columns(table)
      st = @conn.createStatement
      md = st.executeQuery("SELECT * FROM #{table} LIMIT 0").getMetaData
      (1..md.getColumnCount).map { |i| md.getColumnLabel(i).downcase.to_sym }
    ensure
      st.close if st
    end

    def create_table(table, &block)
      g = Generator.new
      g.instance_eval(&block)
      execute("CREATE TABLE #{table} (#{g.columns.join(', ')})")
      g.indexes.each { |c| execute("CREATE INDEX #{table}_#{c}_index ON #{table} (#{c})") }
    end

    def alter_table(table, &block)
      g = Generator.new
      g.instance_eval(&block)
      g.columns.each { |c| execute("ALTER TABLE #{table} ADD COLUMN #{c}") }
    end

    # Runs sql with values bound to its ? marks; gives the new key of an INSERT, or the number of
    # rows changed; with a block, yields each result row as a Hash with Symbol keys.
    def execute(sql, values = [])
      @loggers.each { |l| l.info(values.empty? ? sql : "#{sql}; #{values.inspect}") }
      st = @conn.prepareStatement(sql, java.sql.Statement::RETURN_GENERATED_KEYS)
      values.each_with_index { |v, i| bind(st, i + 1, v) }
      return fetch(st.executeQuery) { |r| yield r } if block_given?
      n = st.executeUpdate
      keys = st.getGeneratedKeys
      sql =~ /\AINSERT/ && keys.next ? keys.getObject(1) : n
    ensure
      st.close if st
    end

    private

    def bind(st, i, v)
      case v
      when Time then st.setTimestamp(i, java.sql.Timestamp.new(v.to_i * 1000 + v.usec / 1000))
      when true, false then st.setBoolean(i, v)
      when Integer then st.setLong(i, v)
      when Float then st.setDouble(i, v)
      when nil then st.setObject(i, nil)
      else st.setString(i, v.to_s)
      end
    end

    def fetch(rs)
      md = rs.getMetaData
      cols = (1..md.getColumnCount).map { |i| [i, md.getColumnLabel(i).downcase.to_sym, md.getColumnType(i)] }
      while rs.next
        row = {}
        cols.each do |i, name, type|
          row[name] = case type
            when java.sql.Types::TIMESTAMP then (t = rs.getTimestamp(i)) && Time.at(t.getTime / 1000, t.getTime % 1000 * 1000)
            when java.sql.Types::CLOB then rs.getString(i)
            else rs.getObject(i)
          end
        end
        yield row
      end
    end
  end

  class Generator
    attr_reader :columns, :indexes
    def initialize; @columns = []; @indexes = []; end

    def primary_key(name)
      @columns << "#{name} INTEGER AUTO_INCREMENT PRIMARY KEY"
    end

    def column(name, type, opts = {})
      sql = "#{name} #{Database::TYPES[type]}"
      sql << " DEFAULT #{opts[:default].is_a?(String) ? "'#{opts[:default].gsub("'", "''")}'" : opts[:default].to_s.upcase}" if opts.has_key?(:default)
      sql << " NOT NULL" if opts[:null] == false
      @columns << sql
    end
    alias add_column column

    def index(col)
      @indexes << col
    end
  end

  class Dataset
    def initialize(db, table, model = nil, opts = {})
      @db, @table, @model, @opts = db, table, model, opts
    end

    def where(cond)
      clone(:where => (@opts[:where] || []) + [cond])
    end
    alias filter where

    def order(*cols)
      clone(:order => cols)
    end

    def limit(n)
      clone(:limit => n)
    end

    def inner_join(table, on)
      join = " INNER JOIN #{table} ON " + on.map { |k, v| "#{table}.#{k} = #{@table}.#{v}" }.join(' AND ')
      clone(:joins => ((@opts[:joins] || []) + [join]).uniq)
    end

    def each
      sql, values = select_sql
      @db.execute(sql, values) { |row| yield(@model ? @model.load(row) : row) }
    end

    def all
      a = []
      each { |r| a << r }
      a
    end

    def first
      limit(1).all.first
    end

    def insert(values)
      @db.execute("INSERT INTO #{@table} (#{values.keys.join(', ')}) VALUES (#{(['?'] * values.size).join(', ')})", values.values)
    end

    def <<(values)
      insert(values)
      self
    end

    def update(values)
      sql, params = where_sql
      @db.execute("UPDATE #{@table} SET #{values.keys.map { |k| "#{k} = ?" }.join(', ')}#{sql}", values.values + params)
    end

    def delete
      sql, params = where_sql
      @db.execute("DELETE FROM #{@table}#{sql}", params)
    end

    private

    def clone(opts)
      Dataset.new(@db, @table, @model, @opts.merge(opts))
    end

    def select_sql
      sql, values = where_sql
      sql = "SELECT #{@table}.* FROM #{@table}#{(@opts[:joins] || []).join}#{sql}"
      sql << " ORDER BY #{@opts[:order].map { |c| "#{@table}.#{c}" }.join(', ')}" if @opts[:order]
      sql << " LIMIT #{@opts[:limit].to_i}" if @opts[:limit]
      [sql, values]
    end

    # A Hash condition compares each column with its value (IS NULL for nil); an Array condition
    # is an SQL fragment followed by the values for its ? marks.
    def where_sql
      frags, values = [], []
      (@opts[:where] || []).each do |c|
        if c.is_a?(Hash)
          c.each do |k, v|
            frags << (v.nil? ? "#{@table}.#{k} IS NULL" : "#{@table}.#{k} = ?")
            values << v unless v.nil?
          end
        elsif !c.first.to_s.strip.empty?
          frags << "(#{c.first})"
          values.concat(c[1..-1])
        end
      end
      [frags.empty? ? '' : " WHERE #{frags.join(' AND ')}", values]
    end
  end

  class Model
    class << self
      attr_reader :table_name
      attr_writer :raise_on_save_failure

      def raise_on_save_failure
        @raise_on_save_failure != false
      end

      # Reads the new model's columns from its table and gives it a reader and writer for each,
      # in a module so that the model's own methods can alias and override them.
      def inherited(sub)
        super
        name = sub.name.gsub(/([a-z])([A-Z])/, '\1_\2').downcase
        sub.instance_variable_set(:@table_name, (name =~ /y\z/ ? name.chop + 'ies' : name + 's').to_sym)
        m = Module.new
        Sequel.db.columns(sub.table_name).each do |c|
          m.send(:define_method, c) { @values[c] }
          m.send(:define_method, "#{c}=") { |v| @values[c] = v.is_a?(Float) ? v.to_i : v }
        end
        sub.send(:include, m)
      end

      def dataset
        Dataset.new(Sequel.db, table_name, self)
      end

      def filter(cond)
        dataset.filter(cond)
      end

      def find(cond)
        dataset.where(cond).first
      end

      def [](id)
        find(:id => id)
      end

      def create(values = {})
        o = new(values)
        o.save
        o
      end

      def load(row)
        o = allocate
        o.instance_variable_set(:@values, row)
        o
      end

      def validations
        @validations ||= []
      end

      def validates_presence_of(col)
        validations << [col, 'is not present', lambda { |o, v| !(v.nil? || v.to_s.strip.empty?) }]
      end

      def validates_uniqueness_of(col)
        validations << [col, 'is already taken', lambda { |o, v| !o.class.dataset.where(col => v).all.any? { |x| x.id != o.id } }]
      end

      def belongs_to(name)
        key = "#{name}_id"
        define_method(name) do
          @associations ||= {}
          a = @associations[name]
          return a if a && a.id == send(key)
          id = send(key)
          @associations[name] = id && Sequel.model_class(name)[id]
        end
        define_method("#{name}=") do |o|
          (@associations ||= {})[name] = o
          send("#{key}=", o && o.id)
        end
      end
      alias many_to_one belongs_to

      def has_many(name)
        single = name.to_s.sub(/ies\z/, 'y').sub(/s\z/, '')
        key = "#{table_name.to_s.sub(/ies\z/, 'y').sub(/s\z/, '')}_id".to_sym
        define_method(name) { Sequel.model_class(single).dataset.where(key => id).order(:id).all }
        define_method("add_#{single}") do |o|
          o.send("#{key}=", id)
          o.save
        end
      end
      alias one_to_many has_many
    end

    attr_reader :values

    def initialize(values = {})
      @values = {}
      values.each { |k, v| send("#{k}=", v) }
    end

    def new?
      !@values[:id]
    end

    def ==(o)
      o.class == self.class && o.values == @values
    end

    def valid?
      @errors = []
      self.class.validations.each { |col, msg, ok| @errors << "#{col} #{msg}" unless ok.call(self, send(col)) }
      @errors.empty?
    end

    def save
      return save! if valid?
      raise ValidationFailed, @errors.join(', ') if self.class.raise_on_save_failure
      false
    end

    def save!
      table = Sequel.db[self.class.table_name]
      values = @values.reject { |k, v| k == :id }
      if new?
        @values = table.where(:id => table.insert(values)).first
      else
        table.where(:id => id).update(values)
      end
      self
    end

    def update(values)
      values.each { |k, v| send("#{k}=", v) }
      save
    end

    def destroy
      self.class.dataset.where(:id => id).delete unless new?
      self
    end
    alias delete! destroy
  end
end

class Symbol
  def desc
    Sequel::Desc.new(self)
  end
end
