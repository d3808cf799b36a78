package db

/**
 * Database access for the template data of the text tools (TextStyleRepository). No query of it is made in the code so far; the
 * repository that uses it declares its queries here when it is written.
 */
interface TemplateDao
