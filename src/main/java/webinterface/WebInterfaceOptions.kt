/*
 * An empty class: it has no properties, constructor parameters or members.
 */
package webinterface

class WebInterfaceOptions
