// Stand-in for the User Messaging Platform's second consent-form action handler (obfuscated
// s4.m_2), which the form hands each action to beside the first; no form is ever shown here.
package s4

interface m_2 : wi.w_2
