package app.person.request.record

import com.fendelix.person.record.ConsumeAllDetailUIF

/**
 * The owner the consumption detail request handlers share: the screen whose page they load.
 */
class BusinessEditCallback(val uif: ConsumeAllDetailUIF)
