# Stand-in: loads the models part of the database library, which the Sequel stand-in holds.
require 'sequel'
